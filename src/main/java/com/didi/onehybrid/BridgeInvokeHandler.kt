package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage

/** Receives the page's bridge calls and the results going back to the page. */
interface BridgeInvokeHandler {
    fun handleInvoke(invokeMessage: InvokeMessage)
    fun handleCallback(invokeMessage: InvokeMessage)
}
