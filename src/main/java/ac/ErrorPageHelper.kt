package ac

import android.webkit.WebView
import bc.FusionLog
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.common.ResourceErrorResponse
import hybrid.common.ResourceRequest
import ra.BrowserView

/** Shows the container's error page and logs the page's console lines. */
object ErrorPageHelper {

    /** A main page answered with an HTTP error: the error page (with the status) replaces it. */
    @JvmStatic
    fun showErrorPage(view: BrowserView, request: ResourceRequest, errorResponse: ResourceErrorResponse) {
        if (!request.isForMainFrame) {
            return
        }
        val page = "<html><body><h3>Page failed to load</h3><p>HTTP ${errorResponse.getStatusCode()} " +
            "${errorResponse.getReasonPhrase() ?: ""}</p></body></html>"
        (view.view as? WebView)?.loadDataWithBaseURL(null, page, "text/html", "utf-8", request.url?.toString())
    }

    @JvmStatic
    fun logConsoleMessage(view: BrowserView, message: IConsoleMessage) {
        FusionLog.logTagged(
            "console", "${message.messageLevel()} ${message.message()} (${message.sourceId()}:${message.lineNumber()}) " +
                "on ${view.originalUrl}"
        )
    }
}
