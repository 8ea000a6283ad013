package za

import ra.BrowserView

/** Shows the page's own loading view while it loads (stored on the view as "webDelegate"). */
interface LoadingDelegate {
    fun showLoading()
    fun hideLoading(view: BrowserView?)
}
