package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import app.util.AppContextHolder

/**
 * Sends the app's broadcasts, kept inside the app's own package.
 */
object BroadcastUtil {

    @JvmStatic
    fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val context = AppContextHolder.getAppContext() ?: return
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /** Sends [action] after [fill] has put its extras on the intent. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) {
        val intent = Intent(action)
        fill(intent)
        sendBroadcast(intent)
    }

    /** Hands the action straight to one receiver, with the app's context. */
    @JvmStatic
    fun sendAction(receiver: BroadcastReceiver, action: String) {
        receiver.onReceive(AppContextHolder.getAppContext(), Intent(action))
    }
}
