package factory

import android.content.Context
import ra.BrowserView

/** Makes the web view of a page. */
interface WebViewFactory {
    fun create(context: Context): BrowserView
}
