package com.didi.sdk.util

import android.content.Context
import android.net.ConnectivityManager

/** The device's network state. */
object NetworkUtils {
    /** Whether the device has a connected network now. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
