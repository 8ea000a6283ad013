package com.sdk.address.util

import android.util.Log

/** The address module's debug log. */
object AddressLog {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
