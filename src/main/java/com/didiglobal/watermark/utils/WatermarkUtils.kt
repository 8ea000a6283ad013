package com.didiglobal.watermark.utils

import com.didichuxing.apollo.sdk.Apollo
import watermarkconfig.WatermarkConfigBase

/** Whether the watermark is shown for an app. */
object WatermarkUtils {
    /** Supported when the app describes itself and its watermark toggle is on. */
    fun isSupported(appInfo: WatermarkConfigBase?): Boolean =
        appInfo != null && Apollo.getToggle(appInfo.getApolloKey()).allow()
}
