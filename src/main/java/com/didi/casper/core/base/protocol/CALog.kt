package com.didi.casper.core.base.protocol

import app.poi.LogUtil2

/** The card engine's log, under the tag "Casper". */
object CALog {
    fun log(msg: String) {
        LogUtil2.info("Casper", msg)
    }

    fun log(t: Throwable) {
        logging.Logger.error("Casper", t.message ?: t.javaClass.simpleName, t)
    }
}
