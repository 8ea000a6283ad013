package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager

/** Tells the push center's connection-state listeners when the push connection comes up or goes down. */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {
    override fun onConnectionResponse(code: Int, msg: String?) {
        SpiDepsApi.log("PushConnStateListener", "${context.packageName} push connection: $code $msg")
        DiPushCenter.notifyConnectionState(code != TPushManager.CODE_CONNECTED)
    }
}
