/*
 * Passes each web view callback along a singly linked chain of handlers, where each handler holds
 * an optional successor in `next`. A subclass overrides only the callbacks it needs. Calling the
 * super method hands the callback to the rest of the chain, while returning without it stops the
 * callback at that handler. Callbacks that return a value give back the successor's answer, or a
 * fixed default once the chain ends. Successors must be set through the link methods at the bottom
 * before callbacks arrive.
 */
package bb

import android.graphics.Bitmap
import android.net.Uri

import com.didi.onehybrid.api.wrapper.IConsoleMessage

import hybrid.common.FileChooserParams
import hybrid.common.JsPromptResult
import hybrid.common.JsResult
import hybrid.common.RenderProcessGoneDetail
import hybrid.common.ValueCallback
import hybrid.common.WebError
import hybrid.common.WebRequest
import hybrid.common.WebResponse

import ra.BrowserView

// Chained web callback handler: every callback is passed on to the next handler by default.
abstract class BaseWebHandler {
    private val TAG = "FunctionItem"
    /**
     * Successor in the chain. A null value marks this handler as the last one, so every callback
     * then falls back to its default.
     */
    private var next: BaseWebHandler? = null

    open fun onReceivedError(
        view: BrowserView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // At the end of the chain, a void callback like this one does nothing.
        next?.onReceivedError(
            view,
            errorCode,
            description,
            failingUrl
        )
    }
    open fun onLoadResource(
        view: BrowserView?,
        url: String?
    ) {
        next?.onLoadResource(view, url)
    }

    open fun shouldOverrideUrlLoading(
        view: BrowserView?,
        url: String?
    ): Boolean {
        // Gives back the first answer produced down the chain. When no later handler exists, the
        // result is false.
        return next?.shouldOverrideUrlLoading(view, url) ?: false
    }

    open fun shouldOverrideRequest(view: BrowserView?, request: WebRequest): Boolean {
        return next?.shouldOverrideRequest(view, request) ?: false
    }

    open fun shouldInterceptUrl(view: BrowserView?, url: String?): WebResponse? {
        return next?.shouldInterceptUrl(view, url) ?: null
    }
    /**
     * Returns null at the chain's end. A subclass that returns its own response without calling
     * super hides the request from every later handler.
     */
    open fun shouldInterceptRequest(
        view: BrowserView?,
        request: WebRequest?
    ): WebResponse? {
        return next?.shouldInterceptRequest(view, request) ?: null
    }

    open fun onPageFinished(
        view: BrowserView?,
        url: String?
    ) {
        next?.onPageFinished(view, url)
    }

    open fun onProgressChanged(
        view: BrowserView?,
        newProgress: Int
    ) {
        next?.onProgressChanged(view, newProgress)
    }

    open fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(consoleMessage) ?: false
    }

    open fun onReceivedTitle(
        view: BrowserView?,
        title: String?
    ) {
        next?.onReceivedTitle(view, title)
    }

    open fun onReceivedIcon(
        view: BrowserView?,
        url: String?,
        favicon: Bitmap?
    ) {
        next?.onReceivedIcon(view, url, favicon)
    }

    /**
     * The callback is handed on unchanged. If no handler acts on it, this class returns false and
     * never invokes the callback itself.
     */
    open fun onShowFileChooser(
        view: BrowserView?,
        valueCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return next?.onShowFileChooser(view, valueCallback, fileChooserParams) ?: false
    }

    open fun onRenderProcessGone(
        webView: BrowserView?,
        detail: RenderProcessGoneDetail
    ): Boolean {
        return next?.onRenderProcessGone(webView, detail) ?: false
    }

    open fun onReceivedRequestError(
        view: BrowserView?,
        request: WebRequest,
        error: WebError
    ) {
        next?.onReceivedRequestError(view, request, error)
    }

    open fun onReceivedHttpError(
        webView: BrowserView?,
        request: WebRequest,
        errorResponse: WebResponse
    ) {
        next?.onReceivedHttpError(webView, request, errorResponse)
    }

    open fun onJsAlert(
        view: BrowserView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsAlert(view, url, message, result) ?: false
    }

    open fun onJsConfirm(
        view: BrowserView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }

    open fun onJsPrompt(
        view: BrowserView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        // At the chain's end this returns true, while every other Boolean callback in this class
        // falls back to false.
        return next?.onJsPrompt(
                view,
                url,
                message,
                defaultValue,
                result
            ) ?: true
    }

    /**
     * This has no return value, so each handler decides on its own whether to forward by calling
     * super.
     */
    open fun openFileChooser(
        uploadMsg: ValueCallback<Uri?>,
        acceptType: String?,
        capture: String?
    ) {
        next?.openFileChooser(uploadMsg, acceptType, capture)
    }
    /**
     * Replaces any existing successor rather than appending to the end of the chain. Anything
     * linked after the old successor is dropped from this handler's path.
     */
    fun attachNext(next: BaseWebHandler) {
        this.next = next
    }

    /**
     * Passing null detaches the rest of the chain, making this handler the last one.
     */
    fun setNextHandler(next: BaseWebHandler?) {
        this.next = next
    }

    fun getNextHandler(): BaseWebHandler? {
        return next
    }
}
