/*
 * Builds browser views, preferring one taken from the pool over creating a new one.
 */
package fusion

import android.content.Context
import android.content.MutableContextWrapper
import bc.FusionLogger
import com.didi.onehybrid.android.core.FusionBaseWebView
import pool.WebViewPool
import browser.BrowserView
import factory.WebViewFactory

open class FusionWebViewFactory : WebViewFactory {
    private val TAG = "FusionWebViewFactory"

    override fun create(context: Context): BrowserView {
        var browser = WebViewPool.pool.acquire()
        val wrapper = browser?.view?.context
        // A pooled view keeps the context it was built with, so its wrapper's base context is
        // swapped to the caller's before reuse.
        if (wrapper is MutableContextWrapper) {
            wrapper.baseContext = context
        }

        FusionLogger.print(TAG, "web pool is hit ${browser != null}")
        // On a pool miss, a new view is built inside its own MutableContextWrapper, so its context
        // can be swapped the same way.
        return browser ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
