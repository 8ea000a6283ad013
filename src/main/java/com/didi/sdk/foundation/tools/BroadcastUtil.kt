package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import app.util.AppContextHolder

/** Hands an action straight to one receiver, with the app's context. */
object BroadcastUtil {
    @JvmStatic
    fun sendAction(receiver: BroadcastReceiver, action: String) {
        receiver.onReceive(AppContextHolder.getAppContext(), Intent(action))
    }
}
