package com.didi.onehybrid.jsbridge

import android.webkit.JavascriptInterface
import com.didi.onehybrid.container.HybridableContainer
import com.didi.sdk.foundation.hybrid.WebUtils
import com.didi.sdk.tools.utils.Schedulers
import lb.FusionSettingSupervisor
import org.json.JSONObject
import ra.BrowserView

/**
 * The page's way into the native bridge (window.FusionBridge.invoke(module, method, args,
 * callbackId)): the arguments pass the app's bridge parameter rules (WebUtils), then each call goes as an InvokeMessage to the page's bridge handlers, and its result
 * back through them, on the main thread.
 */
class FusionBridge(
    private val container: HybridableContainer,
    private val view: BrowserView,
    private val supervisor: FusionSettingSupervisor
) {
    @JavascriptInterface
    fun invoke(module: String, method: String, args: String?, callbackId: String?) {
        val json = if (args.isNullOrEmpty()) JSONObject() else JSONObject(args)
        val params = HashMap<String, Any?>()
        json.keys().forEach { params[it] = json.opt(it) }
        val message = InvokeMessage(
            container, view, module, method, JSONObject(WebUtils.instance.applyBridgeParams(params)), callbackId
        )
        message.onResult = { Schedulers.runOnMainThread { supervisor.dispatchCallback(it) } }
        Schedulers.runOnMainThread { supervisor.dispatchInvoke(message) }
    }

    companion object {
        const val NAME = "FusionBridge"
    }
}
