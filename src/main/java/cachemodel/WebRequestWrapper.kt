package cachemodel

import android.net.Uri
import hybrid.common.WebRequest
import zb.stripUrlQuery

/** A page's request on its way through the interceptors, with the key it is cached under. */
class WebRequestWrapper(val webRequest: WebRequest?) {
    val url: Uri? get() = webRequest?.url

    val key: String? by lazy { url?.toString()?.stripUrlQuery() }
}
