package lb

import cb.OfflineInterceptor
import ra.BrowserView

/** One page's resource settings; a null value leaves the engine's setting in force. */
open class ResourceSetting(
    val offlineEnabled: Boolean? = null,
    val cacheMimeTypes: Collection<String>? = null,
    val defaultMimeTypes: Collection<String>? = null,
    val offlineInterceptor: OfflineInterceptor? = null
) {
    open fun shouldInterceptView(view: BrowserView?, url: String?): Boolean? = null
}
