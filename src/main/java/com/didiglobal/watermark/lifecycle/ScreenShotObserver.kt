/*
 * Watches content changes on the main looper and reports screenshots as Omega events. When a
 * change arrives with a URI path, watermarking is enabled, and the path differs from the last one
 * reported, it builds an event. The event carries the current short code, a timestamp in seconds
 * and the top activity's page id. It is sent sampled or in full depending on the configured rate.
 */
package com.didiglobal.watermark.lifecycle

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import config.WatermarkConfigHolder

class ScreenShotObserver : ContentObserver(Handler(Looper.getMainLooper())) {

    companion object {
        private const val TAG = "ScreenShotObserver"
        private const val EVENT_SCREEN_SHOT = "tech_watermark_takescreen_en"
        /**
         * Lives in the companion object, so deduplication is shared by every observer instance.
         */
        private var latestUrlPath: String? = null
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger.d(TAG, "onChanged: uri: $uri")
        if (uri == null) {
            return
        }

        // 获取图片路径
        // 同一路径只上报一次，进行去重处理
        val path = uri.path ?: return
        // Only back-to-back repeats are suppressed: the paths A, B, A report A twice.
        if (WatermarkViewManager.isEnabled() && path != latestUrlPath) {
            latestUrlPath = path
            val shortCode = WatermarkViewManager.currentResponse()?.data?.shortCode ?: ""
            val operationTime = System.currentTimeMillis() / 1000
            val pageId = TopActivityLifecycleManager.topActivity()?.let {
                WatermarkConfigHolder.config()?.pageId(it)
            }
            val omegaEvent = Omega.newEvent(EVENT_SCREEN_SHOT).apply {
                putAttr("short_code", shortCode)
                putAttr("operation_time", operationTime)
                putAttr("page_id", pageId ?: "")
            }
            val sample = WatermarkConfigHolder.config()?.sampleRate()
            // Only a rate strictly between 0 and 1 is sampled. A null rate, 0, 1 or any value
            // outside that range tracks every event.
            if (sample != null && sample > 0.0f && sample < 1.0f) {
                Logger.d(TAG, "trackEventSampled: sampling: $sample event: $omegaEvent")
                Omega.trackEventSampled(omegaEvent, sample)
            } else {
                Logger.d(TAG, "trackEvent: $omegaEvent")
                Omega.trackEvent(omegaEvent)
            }
        }

    }


}
