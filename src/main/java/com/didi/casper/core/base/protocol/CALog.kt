package com.didi.casper.core.base.protocol

import android.util.Log

/** The card engine's log, under the tag "Casper". */
object CALog {
    fun log(msg: String) {
        Log.i("Casper", msg)
    }

    fun log(t: Throwable) {
        Log.e("Casper", t.message ?: t.javaClass.simpleName, t)
    }
}
