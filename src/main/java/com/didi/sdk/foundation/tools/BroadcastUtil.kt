package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import app.util.AppContextHolder

/**
 * 应用内广播：只发给本应用（intent 限定本应用包名）
 */
object BroadcastUtil {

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
