package com.sdk.address.util

import app.poi.LogUtil2

/** The address module's debug log. */
object AddressLog {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        LogUtil2.debug(tag, msg)
    }
}
