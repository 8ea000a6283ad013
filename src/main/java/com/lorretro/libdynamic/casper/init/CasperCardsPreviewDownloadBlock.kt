/*
 * Requests card preview data by building a default request model and suspending until the request
 * call returns.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewRequest

/**
 * 使用默认的请求参数请求卡片预览数据
 */
internal suspend fun casperCardsPreviewDownloadBlock() {
    CasperPreviewRequest.requestPreview {
        // The request model is built with no arguments, so its default values are sent.
        CACasperPreviewRequestModel()
    }

}
