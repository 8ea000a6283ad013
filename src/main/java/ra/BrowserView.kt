package ra

import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings

/**
 * A web view of the hybrid container as its handlers see it (FusionWebView is the one kind).
 */
interface BrowserView {
    /** The view to add to a layout. */
    val view: View?

    val webSettings: WebSettings

    /** Evaluates scripts in the page; null until the view is set up. */
    val bridgeInvoker: BridgeInvoker?

    /** The URL that the current page was first asked for, before any redirect. */
    val originalUrl: String?

    /** An object that the page's owner has stored on the view under that key, or null. */
    fun getExtraData(key: String): Any?

    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
}

/** Runs scripts in a page. */
fun interface BridgeInvoker {
    fun evaluate(script: String)
}
