package com.didi.sdk.foundation.hybrid.model

import android.net.Uri

/** What a hybrid page was opened with: its URL and title. */
class HybridModel(private val url: String?, val title: String? = null) {
    fun getUrl(): String? = url

    companion object {
        /** The URL's query parameters (the first value of each name); empty for no URL or query. */
        @JvmStatic
        fun parseUrlParams(url: String?): Map<String, String> {
            if (url.isNullOrEmpty()) {
                return emptyMap()
            }
            val uri = Uri.parse(url)
            if (uri.isOpaque) {
                return emptyMap()
            }
            val params = LinkedHashMap<String, String>()
            for (name in uri.queryParameterNames) {
                params[name] = uri.getQueryParameter(name) ?: ""
            }
            return params
        }
    }
}
