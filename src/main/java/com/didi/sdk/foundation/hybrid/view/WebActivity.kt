/*
 * Builds the page screen in one pass in onCreate. It reads the URL and creates the settings
 * supervisor, a pooled-style web view and a progress bar stacked in one frame. It chains the error
 * view ahead of resource interception, adds the user agent and four bridge objects, then loads the
 * rewritten URL. onDestroy undoes this in reverse: it detaches the handler, blanks the page and
 * hands the view to WebViewPool, or destroys it when the pool refuses it. PageSetting is the app's
 * own contribution to the supervisor: its user agent, URL rewrite and performance reporting.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.FusionBridge
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.sdk.foundation.hybrid.WebUtils
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.util.SystemUtil
import com.didichuxing.omega.sdk.Omega
import eb.ErrorViewClient
import fusion.FUSION_WEB_PERFORMANCE_EVENT
import fusion.FusionWebViewFactory
import fusion.WHITE_CHECKER
import hybrid.WebViewCleaner
import lb.FusionBusinessSetting
import lb.FusionSettingSupervisor
import org.json.JSONObject
import pool.WebViewPool
import pp.ReportConstants
import qa.WebProgressBar
import zb.appendUserAgent
import zb.removeFormParent

/**
 * The app's web page screen: opens the URL it is started with (extra "url", or the intent's
 * data) in the hybrid container, with the page's handler chain (error page and progress, then
 * resource interception), the merged settings and the native bridges.
 */
class WebActivity : Activity(), HybridContainer {

    /**
     * Set in onCreate and cleared in onDestroy; stays null when onCreate finished early for want
     * of a URL.
     */
    private var browser: FusionBaseWebView? = null
    private var hybridModel: HybridModel? = null
    val runtimeInfo = FusionRuntimeInfo()
    lateinit var settingSupervisor: FusionSettingSupervisor
        private set

    override val activity: Activity get() = this
    override val webView: WebView? get() = browser
    override fun getHybridModel(): HybridModel? = hybridModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "url" extra wins; the intent's data is only the fallback.
        val url = intent.getStringExtra(EXTRA_URL) ?: intent.dataString
        // With no URL there is nothing to show, so the screen closes before settingSupervisor or
        // the web view exist.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        hybridModel = HybridModel(url, intent.getStringExtra(EXTRA_TITLE))
        hybridModel?.title?.let { title = it }
        // Must be set before the handler chain, user agent, bridges and loadUrl below, which all
        // read it.
        settingSupervisor = FusionSettingSupervisor(null, PageSetting(this), null, null)
        val view = FusionWebViewFactory().create(this) as FusionBaseWebView
        browser = view
        val progressBar = WebProgressBar(this)
        val layout = FrameLayout(this)
        layout.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The bar is 3 dp tall in pixels, truncated: at density 2.75 that is 8.25, so 8 px.
        layout.addView(progressBar, FrameLayout.LayoutParams(MATCH_PARENT, (3 * resources.displayMetrics.density).toInt()))
        setContentView(layout)

        // The error view is the head of the handler chain and passes on to resource interception,
        // which shares the same runtimeInfo.
        val errorView = ErrorViewClient(view, progressBar, runtimeInfo)
        errorView.attachNext(ResourceInterceptItem(settingSupervisor, runtimeInfo))
        view.setWebHandler(errorView)
        view.appendUserAgent(settingSupervisor.getUserAgent())
        val whiteChecker = WhiteCheckUtil()
        // The same checker is stored on the view and exposed to the page as "whiteCheck", so
        // native and script code see one instance.
        view.putExtraData(WHITE_CHECKER, whiteChecker)
        view.addBridgeObject(whiteChecker, "whiteCheck")
        view.addBridgeObject(JsCallHandler(this), JsCallHandler.JsCallHandlerAlias)
        view.addBridgeObject(FusionBridge(this, view, settingSupervisor), FusionBridge.NAME)
        // The page loads the supervisor's rewrite of the URL with its headers, while the report
        // below uses the URL as received.
        view.loadUrl(settingSupervisor.rewriteUrl(url), settingSupervisor.getHeaders())
        WebUtils.reportHasLoad(url)
    }

    /** The web view goes back to the pool (on the application's context), or is destroyed when it is full. */
    override fun onDestroy() {
        // The handler is removed first, so the about:blank load below no longer reaches the error
        // view or the interceptor.
        browser?.let { view ->
            view.setWebHandler(null)
            view.releasePageState()
            view.loadUrl("about:blank")
            view.removeFormParent()
            // recycle returning false means the pool keeps nothing, so the view is destroyed here
            // instead.
            if (!WebViewPool.pool.recycle(view)) {
                WebViewCleaner.destroyWebView(view)
            }
        }
        browser = null
        super.onDestroy()
    }

    /** The app's own part of a page's request settings. */
    private class PageSetting(context: Context) : FusionBusinessSetting {
        /**
         * Built once per screen from the app's version name, e.g. "DriverApp/" followed by that
         * name.
         */
        override val userAgent: String = "DriverApp/" + SystemUtil.getVersionName(context)

        /**
         * The app adds no headers of its own, and shouldInterceptRequest below never asks for
         * interception.
         */
        override fun getHeaders(): Map<String, String>? = null
        override fun rewriteUrl(url: String): String? = WebUtils.instance.rewriteUrl(url)
        override fun shouldInterceptRequest(context: Context, url: String): Boolean = false
        override fun report(url: String, performance: JSONObject) {
            // The performance JSON is flattened to a string for the event's parameters.
            Omega.trackEvent(FUSION_WEB_PERFORMANCE_EVENT, mapOf("url" to url, "performance" to performance.toString()))
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /** The intent that opens the URL in this screen (by its action, ReportConstants.WEB_ACTIVITY_ACTION). */
        @JvmStatic
        fun intent(context: Context, url: String, title: String? = null): Intent =
            Intent(ReportConstants.WEB_ACTIVITY_ACTION).setPackage(context.packageName)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
    }
}
