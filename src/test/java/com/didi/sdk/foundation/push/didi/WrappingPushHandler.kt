/*
 * Lets tests check listener removal when the manager holds a different object. Each added listener
 * is replaced by a new one that forwards accepts and onReceived to it, and adding needs no extra
 * step.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.dpush.AbsPushRcvDataListener

/** A PushHandler (found through META-INF/services) that registers each push listener wrapped. */
class WrappingPushHandler : DiPushCenter.PushHandler {
    override fun onListenerAdded(listener: AbsPushRcvDataListener) {}

    override fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener =
        object : AbsPushRcvDataListener() {
            override fun accepts(msgType: Int) = listener.accepts(msgType)
            override fun onReceived(msgType: Int, data: ByteArray?) = listener.onReceived(msgType, data)
        }
}
