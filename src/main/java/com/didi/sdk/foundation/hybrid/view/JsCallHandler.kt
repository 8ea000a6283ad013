/*
 * Exposes methods to a WebView's JavaScript for sharing to WeChat and saving an image, and sends
 * results back by calling a JS function by name. Each entry point hops to the main thread to check
 * the page URL, then runs the module work on a worker thread. Modules get a HybridCallback built
 * from the JS callback name. When a module invokes it, the arguments are formatted into a
 * javascript: call and evaluated on the WebView on the UI thread.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import bridge2.HybridCallback
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi
import com.didi.sdk.foundation.hybrid.module.ImageModule
import com.didi.sdk.foundation.hybrid.module.ShareModule
import com.didi.sdk.tools.utils.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class JsCallHandler(private val hybridContainer: HybridContainer) {
    companion object {
        const val JsCallHandlerAlias = "kfDriverAndroidJSBridge"
        /**
         * The first %s is the JS function name and the second is its argument text; for example
         * "cb" with [1,2] gives javascript:cb([1,2]);.
         */
        private const val CALLBACK_TO_JS = "javascript:%s(%s);"
        const val TEXT_ZOOM = 100
    }

    /**
     * Returns null when JS passed no callback name, so modules then get no callback. A single
     * result is passed as is, so its toString becomes the argument text.
     */
    private fun createCallback(callback: String?): HybridCallback? {
        return callback?.let {
            HybridCallback { params: Array<out Any?>? ->
                val data = if (params?.size == 1) {
                    params[0]
                } else {
                    // Several results (or none) go as a JSON array.
                    params?.let { JSONArray(it) }
                }
                callJs(it, data)
            }
        }
    }

    private fun callJs(method: String, data: Any?) {
        // Null data yields an empty argument list, for example javascript:cb();.
        val jsParam =  data?.toString() ?: ""
        val jsCommond = String.format(CALLBACK_TO_JS, method, jsParam)
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            executeJs(jsCommond)
        } else {
            // Off the main thread the call is posted through the activity; with no activity it is
            // dropped.
            hybridContainer.activity?.runOnUiThread {
                executeJs(jsCommond)
            }
        }
    }

    private fun executeJs(jsCommond: String) {
        // 执行结果不做处理
        hybridContainer.webView?.evaluateJavascript(jsCommond) { }
    }

    /**
     * 微信分享
     */
    private fun shareWeChat(paramsJson: String?, callbackMethod: String? = null) {
        // The URL check reads WebView state, which must happen on the UI thread; only after it
        // passes is the module work moved to a worker.
        Schedulers.runOnMainThread {
            // 如果当前 Url 未通过校验则不让调用
            if (isUrlRestricted()) {
                HybridSpiDepsApi.log("JsCallHandler - shareWeChat cancelled.")
                return@runOnMainThread
            }
            Schedulers.runOnWorkerThread {
                try {
                    // A null payload does nothing and the callback is never invoked; malformed
                    // JSON or module errors are only logged.
                    paramsJson?.let {
                        val module = ShareModule(hybridContainer)
                        module.shareToWechat(JSONObject(it), createCallback(callbackMethod))
                    }
                } catch (e: Exception) {
                    HybridSpiDepsApi.log("JsCallHandler - shareWeChat failed. ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * JvmOverloads also emits a one-argument form, so pages may omit the callback name. These four
     * entry points differ only in the name JS calls.
     */
    @JavascriptInterface
    @JvmOverloads
    fun callWXShare(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun share_weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun shareWeixinAppmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    @JvmOverloads
    fun saveImage(paramsJson: String?, callbackMethod: String? = null) {
        // Same guard and thread hops as shareWeChat, handing the payload to ImageModule instead.
        Schedulers.runOnMainThread {
            if (isUrlRestricted()) {
                HybridSpiDepsApi.log("JsCallHandler - saveImage cancelled.")
                return@runOnMainThread
            }
            Schedulers.runOnWorkerThread {
                try {
                    paramsJson?.let {
                        val module = ImageModule(hybridContainer)
                        module.saveImage(JSONObject(it), createCallback(callbackMethod))
                    }
                } catch (e: Exception) {
                    HybridSpiDepsApi.log("JsCallHandler - saveImage failed. ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * 是否限制
     */
    private fun isUrlRestricted(): Boolean = hybridContainer.run {
        // With no activity or no loaded URL the page counts as unrestricted; otherwise it is
        // restricted unless checks are skipped or the URL checker allows the URL.
        activity?.let {
            webView?.url?.let { url ->
                !HybridSpiDepsApi.shouldSkipUrlCheck()
                        && !FusionEngine.getInstance().getUrlChecker().isUrlAllowed(activity!!, webView!!.url!!)
            }
        } ?: false
    }
}
