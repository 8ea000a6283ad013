package com.didi.sdk.foundation.hybrid.view

import com.didi.sdk.foundation.hybrid.model.HybridModel

/** A screen that hosts a hybrid (web) page. */
interface HybridContainer {
    fun getHybridModel(): HybridModel?
}
