package com.didi.sdk.foundation.hybrid.view

import android.webkit.WebView
import com.didi.onehybrid.container.HybridableContainer
import com.didi.sdk.foundation.hybrid.model.HybridModel

/** A screen that shows a hybrid page: its activity, its web view and what it was opened with. */
interface HybridContainer : HybridableContainer {
    val webView: WebView?
    fun getHybridModel(): HybridModel?
}
