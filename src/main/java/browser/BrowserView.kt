package browser

/** The same web view type as ra.BrowserView, under the package some callers import. */
typealias BrowserView = ra.BrowserView
