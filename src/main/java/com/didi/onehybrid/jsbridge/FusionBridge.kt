package com.didi.onehybrid.jsbridge

import android.webkit.JavascriptInterface
import com.didi.onehybrid.container.HybridableContainer
import com.didi.sdk.tools.utils.Schedulers
import lb.FusionSettingSupervisor
import org.json.JSONObject
import ra.BrowserView

/**
 * The page's way into the native bridge (window.FusionBridge.invoke(module, method, args,
 * callbackId)): each call goes as an InvokeMessage to the page's bridge handlers, and its result
 * back through them, on the main thread.
 */
class FusionBridge(
    private val container: HybridableContainer,
    private val view: BrowserView,
    private val supervisor: FusionSettingSupervisor
) {
    @JavascriptInterface
    fun invoke(module: String, method: String, args: String?, callbackId: String?) {
        val message = InvokeMessage(
            container, view, module, method, if (args.isNullOrEmpty()) JSONObject() else JSONObject(args), callbackId
        )
        message.onResult = { Schedulers.runOnMainThread { supervisor.dispatchCallback(it) } }
        Schedulers.runOnMainThread { supervisor.dispatchInvoke(message) }
    }

    companion object {
        const val NAME = "FusionBridge"
    }
}
