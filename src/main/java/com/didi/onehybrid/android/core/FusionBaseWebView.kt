/*
 * A WebView that adapts the platform's web callbacks to the hybrid handler types and forwards them
 * to the current webHandler. Each client reads webHandler when a callback arrives. With no
 * handler, each boolean callback returns false and no request is intercepted. Platform requests
 * are wrapped in PlatformRequest, and the handler's responses are turned back into
 * WebResourceResponse objects.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import bb.BaseWebHandler
import cachemodel.CacheResponse
import cachemodel.RequestStat
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.container.FusionWebView
import fusion.SYSTEM
import hybrid.common.WebError
import hybrid.common.WebRequest

/**
 * The container's web view, set up for hybrid pages (scripts, DOM storage): the platform's web
 * callbacks go to the first handler of the page's chain (setWebHandler), which hands them on.
 */
open class FusionBaseWebView(context: Context) : FusionWebView(context) {

    private var webHandler: BaseWebHandler? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Clients are installed at construction, so callbacks that arrive before setWebHandler
        // fall back to the platform defaults.
        webViewClient = PlatformClient()
        webChromeClient = PlatformChromeClient()
    }

    /** The first handler of the chain (its clients set again); null drops the chain. */
    fun setWebHandler(first: BaseWebHandler?) {
        webHandler = first
        // Fresh clients are installed on every call, even when the handler is null.
        webViewClient = PlatformClient()
        webChromeClient = PlatformChromeClient()
    }

    private class PlatformRequest(request: WebResourceRequest) : WebRequest {
        /**
         * A new wrapper is made for each callback, so each one gets its own RequestStat;
         * interception and error callbacks for the same URL do not share stats.
         */
        override val url: Uri? = request.url
        override val method: String? = request.method
        override val isForMainFrame: Boolean = request.isForMainFrame
        override val requestHeaders: Map<String, String>? = request.requestHeaders
        override val stat = RequestStat()
    }

    private inner class PlatformClient : WebViewClient() {
        /**
         * With no handler, or a handler returning false, the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
            webHandler?.shouldOverrideUrlLoading(this@FusionBaseWebView, request.url?.toString()) ?: false

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            // A null result from the handler, or no handler, lets the WebView fetch the resource
            // normally.
            val response = webHandler?.shouldInterceptRequest(this@FusionBaseWebView, PlatformRequest(request))
                ?: return null
            // The status-code form of WebResourceResponse needs a reason phrase, so a missing one
            // becomes "OK", e.g. 404 gives "404 OK"; missing headers become an empty map.
            return WebResourceResponse(
                response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase() ?: "OK", response.getResponseHeaders() ?: emptyMap(), response.getData()
            )
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            webHandler?.onPageFinished(this@FusionBaseWebView, url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            webHandler?.onLoadResource(this@FusionBaseWebView, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
            // The platform error's code and description become a WebError; the description may be
            // null.
            webHandler?.onReceivedRequestError(
                this@FusionBaseWebView, PlatformRequest(request), WebError(error.errorCode, error.description?.toString())
            )
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // The platform's error response is repacked into a CacheResponse with null in the slot
            // after SYSTEM; its data stream is not carried over.
            val response = CacheResponse(
                SYSTEM, null, errorResponse.mimeType, errorResponse.encoding, errorResponse.statusCode,
                errorResponse.reasonPhrase, errorResponse.responseHeaders
            )
            webHandler?.onReceivedHttpError(this@FusionBaseWebView, PlatformRequest(request), response)
        }

        /**
         * Returning false when no handler takes it leaves the lost renderer unhandled, and the
         * platform then ends the app's process.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean =
            webHandler?.onRenderProcessGone(this@FusionBaseWebView, hybrid.common.RenderProcessGoneDetail(detail.didCrash()))
                ?: false
    }

    private inner class PlatformChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            webHandler?.onProgressChanged(this@FusionBaseWebView, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            webHandler?.onReceivedTitle(this@FusionBaseWebView, title)
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            // The icon callback gives no URL, so the view's current url is passed.
            webHandler?.onReceivedIcon(this@FusionBaseWebView, url, icon)
        }

        /**
         * Each accessor reads from the platform message only when called; the level is the enum's
         * name, such as "ERROR".
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean =
            webHandler?.onConsoleMessage(object : IConsoleMessage {
                override fun message(): String? = consoleMessage.message()
                override fun sourceId(): String? = consoleMessage.sourceId()
                override fun lineNumber(): Int = consoleMessage.lineNumber()
                override fun messageLevel(): String? = consoleMessage.messageLevel()?.name
            }) ?: false

        /**
         * The JsResult is wrapped so the handler can confirm or cancel; with false the WebView
         * handles the alert itself.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
            webHandler?.onJsAlert(this@FusionBaseWebView, url, message, hybrid.common.JsResult(result)) ?: false

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
            webHandler?.onJsConfirm(this@FusionBaseWebView, url, message, hybrid.common.JsResult(result)) ?: false

        /**
         * Same pattern for prompts, with the page's default value passed through unchanged.
         */
        override fun onJsPrompt(
            view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult
        ): Boolean = webHandler?.onJsPrompt(
            this@FusionBaseWebView, url, message, defaultValue, hybrid.common.JsPromptResult(result)
        ) ?: false
    }
}
