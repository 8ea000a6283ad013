package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.tpush.contrl.TPushManager

/** Starts and stops the long push connection (TPushManager). */
object PushConnService {

    /** Whether the last start asked for the offline (background) mode. */
    @Volatile
    var offlineMode = false
        private set

    @JvmStatic
    fun start(isOffline: Boolean) {
        offlineMode = isOffline
        TPushManager.getInstance().connect()
    }

    @JvmStatic
    fun stop() = TPushManager.getInstance().disconnect()

    @JvmStatic
    fun reset() {
        stop()
        start(offlineMode)
    }

    @JvmStatic
    fun clear() {
        offlineMode = false
        SpiDepsApi.log("PushConnService", "push state cleared")
    }

    @JvmStatic
    fun reconnect() {
        if (SpiDepsApi.isLoggedIn()) reset()
    }
}
