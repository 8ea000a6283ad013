package com.didi.sdk.foundation.hybrid.model

/** A hybrid (web) page's model: the URL it loads. */
open class HybridModel(private val url: String?) {
    fun getUrl(): String? = url
}
