/*
 * Reacts to a BrowserView's page events by driving the progress bar, error pages and a
 * white-screen check. When a page finishes, a script is injected that reports DOM readiness to the
 * page's whiteCheck object. Progress below 100 shows the bar and the loading delegate. At 100 it
 * hides them and, the first time only, schedules a white-screen check one second later. HTTP
 * errors show an error page, and console messages are logged against the constructor's webView.
 * Each handler ends by calling the superclass, except request errors for sub-resources.
 */
package eb

import android.view.View
import androidx.annotation.RequiresApi
import bb.WebEventHandler
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import hybrid.common.ResourceError
import hybrid.common.ResourceErrorResponse
import hybrid.common.ResourceRequest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import ac.ErrorPageHelper
import bc.LogUtil
import qa.WebProgressBar
import ra.BrowserView
import xb.ThreadUtil
import za.LoadingDelegate

/**
 * 自定义错误页及资源加载的监听
 */

open class ErrorViewClient(
    private val webView: BrowserView?,
    private val webIndicator: WebProgressBar,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : WebEventHandler() {
    private val TAG = "ErrorViewItem"
    /**
     * Set by compareAndSet and never reset, so later loads handled by this same client skip the
     * white-screen check.
     */
    private val isChecked = AtomicBoolean(false)

    override fun onPageFinished(browserView: BrowserView?, s: String?) {
        LogUtil.debug("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // The script calls whiteCheck.onDomContentLoaded at once if readyState is already
        // complete, otherwise on DOMContentLoaded; nothing is injected when bridgeInvoker is null.
        browserView?.bridgeInvoker?.let {
            it.evaluate(
                "javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }" +
                    "if (document.readyState === 'complete') { onExportPageLoaded(); } else { document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }"
            )
        }
        super.onPageFinished(browserView, s)
    }

    override fun onReceivedHttpError(
        browserView: BrowserView?,
        request: ResourceRequest,
        errorResponse: ResourceErrorResponse
    ) {
        browserView?.let {
            // Exceptions from showErrorPage are printed and swallowed so the superclass call below
            // still runs.
            try {
                ErrorPageHelper.showErrorPage(it, request, errorResponse)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        super.onReceivedHttpError(browserView, request, errorResponse)
    }

    override fun onReceivedRequestError(
        browserView: BrowserView?,
        request: ResourceRequest,
        error: ResourceError
    ) {
        LogUtil.log(javaClass.name + "  onReceivedError " + request.url)
        webIndicator.visibility = View.GONE
        // Sub-resource failures are only logged and hide the bar; only main-frame failures reach
        // the superclass.
        if (request.isForMainFrame) {
            super.onReceivedRequestError(browserView, request, error)
        }
    }

    @RequiresApi(api = 21)
    override fun onProgressChanged(browserView: BrowserView?, i: Int) {
        val jsInterface = browserView?.getExtraData("webDelegate")
        // The loading delegate is optional extra data; with no LoadingDelegate stored, only the
        // progress bar is updated.
        val loadingRef = if (jsInterface is LoadingDelegate) jsInterface else null
        // For example, 42 shows the bar at 42 and the loading view, while 100 hides and resets the
        // bar.
        if (i < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.setProgress(i)
            loadingRef?.showLoading()
            LogUtil.debug(TAG, "onProgressChanged $i")
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.reset()
            loadingRef?.hideLoading(browserView)

            // Run the white-screen check only once, one second after loading completes
            if (isChecked.compareAndSet(false, true)) {
                browserView?.let {
                    // The URL is read at completion, so the delayed check uses it even if the view
                    // navigates during the second.
                    val originalUrl = it.originalUrl
                    ThreadUtil.executor.schedule(object : Runnable {
                        override fun run() {
                            val whiteChecker = it.getExtraData("whiteChecker")
                            val inWhiteListRef =
                                if (whiteChecker is WhiteCheckUtil) whiteChecker else null
                            LogUtil.debug("WhiteCheckUtil", inWhiteListRef.toString())
                            inWhiteListRef?.check(
                                it,
                                WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED,
                                originalUrl,
                                fusionRuntimeInfo
                            )
                        }
                    }, 1000, TimeUnit.MILLISECONDS)
                }
            }
        }

        super.onProgressChanged(browserView, i)
    }

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        try {
            consoleMessage?.let {
                // Logs only when both the message and the constructor's webView are non-null; the
                // superclass decides the return value.
                webView?.let {
                    ErrorPageHelper.logConsoleMessage(it, consoleMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
