/*
 * Receives the watermark data result. On success it stores the response and a style built from the
 * protocol's alpha and layoutDirection, then loads the bitmap and adds the view to whichever
 * activity is on top when loading finishes.
 */
package com.didiglobal.watermark.view

import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.model.WatermarkResponse
import style.WatermarkStyle
import protocol.WatermarkConfig

internal class WatermarkImageCallback(
    private val protocol: WatermarkConfig
) : (Boolean, WatermarkResponse?) -> Unit {

    override fun invoke(success: Boolean, response: WatermarkResponse?) {
        // A failed request leaves the previously stored response and style unchanged.
        if (!success) {
            return
        }
        WatermarkViewManager.setWatermarkResponse(response)
        WatermarkViewManager.setWatermarkStyle(
            WatermarkStyle(
                alpha = protocol.alpha,
                layoutDirection = protocol.layoutDirection
            )
        )
        WatermarkViewManager.loadWatermarkBitmap {
            // With no top activity at that moment, nothing is added.
            val activity = TopActivityLifecycleManager.getTopActivity() ?: return@loadWatermarkBitmap
            WatermarkViewManager.addWatermarkView(activity, true)
        }
    }
}
