package com.didiglobal.watermark.utils

import app.poi.LogUtil2

/** The watermark module's log, under the tag "Watermark-<tag>". */
object Logger {
    fun d(tag: String, msg: String) {
        LogUtil2.debug("Watermark-$tag", msg)
    }

    fun i(tag: String, msg: String) {
        LogUtil2.info("Watermark-$tag", msg)
    }

    fun log(tag: String, msg: String) {
        LogUtil2.warn("Watermark-$tag", msg)
    }
}
