package com.didiglobal.watermark.utils

import android.util.Log

/** The watermark module's log, under the tag "Watermark-<tag>". */
object Logger {
    fun d(tag: String, msg: String) {
        Log.d("Watermark-$tag", msg)
    }

    fun i(tag: String, msg: String) {
        Log.i("Watermark-$tag", msg)
    }

    fun log(tag: String, msg: String) {
        Log.w("Watermark-$tag", msg)
    }
}
