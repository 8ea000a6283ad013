package com.didi.sdk.foundation.hybrid

import android.util.Log
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.foundation.net.NetSpiDepsApi
import com.didichuxing.apollo.sdk.Apollo

/** What the hybrid pages need of the app: toggles, logging and whether URLs are checked. */
object HybridSpiDepsApi {
    private const val TAG = "HybridSpi"

    interface ToggleListener {
        fun onToggleChanged()
    }

    /** The listener hears when the toggles are loaded (at once when they already are). */
    @JvmStatic
    fun addToggleListener(name: String, listener: ToggleListener) {
        Apollo.addCacheLoadedListener { listener.onToggleChanged() }
    }

    @JvmStatic
    fun getToggle(name: String): ToggleApi.Toggle = ToggleApi.getToggle(name)

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** A debuggable build lets any page use the native bridge. */
    @JvmStatic
    fun shouldSkipUrlCheck(): Boolean = NetSpiDepsApi.isDebuggable()
}
