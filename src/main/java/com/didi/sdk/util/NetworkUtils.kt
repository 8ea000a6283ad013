package com.didi.sdk.util

import android.content.Context
import ne0.NetUtil

/** The device's network state. */
object NetworkUtils {
    /** Whether the device has a connected network now (NetUtil's check). */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context != null && !NetUtil.isOffline(context)
}
