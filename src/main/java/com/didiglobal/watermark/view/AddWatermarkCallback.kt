/*
 * Attaches the watermark view to an activity's decor view once the watermark bitmap is ready. The
 * code first checks that the activity is still the live top activity. It then rebuilds the
 * WatermarkView shared through WatermarkViewManager if that view is missing or still attached
 * elsewhere, and applies the text, bitmap and style to it. Finally it either adds the view at once
 * at full size, or, when the protocol sets a non-negative minHeightDiff, posts a height check that
 * decides whether to add it. Each early return and the normal end call setAddingWatermark(false).
 */
package com.didiglobal.watermark.view

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.ScreenUtils
import com.didiglobal.watermark.utils.dpToPx
import manager.ProtocolManager
import kotlin.math.abs

/**
 * 用于下载水印图片后的回调操作，将水印添加到视图上
 */
internal class AddWatermarkCallback(
    private val activity: Activity,
    private val layoutDirection: Int,
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        addWatermarkToActivity(bitmap)
    }

    private fun addWatermarkToActivity(bitmap: Bitmap) {
        val curActivity = TopActivityLifecycleManager.getTopActivity()
        // A null top activity also fails the equality, so curActivity is non-null past this check
        // and can be handed to the posted check.
        if (curActivity != activity || activity.isFinishing || activity.isDestroyed) {
            WatermarkViewManager.setAddingWatermark(false)
            return
        }
        val rootView = activity.window.decorView
        val container = (rootView as? ViewGroup)
        if (container == null) {
            WatermarkViewManager.setAddingWatermark(false)
            return
        }
        if (WatermarkViewManager.getWatermarkView() == null || WatermarkViewManager.getWatermarkView()?.parent != null) {
            // 水印视图不存在或仍挂在其他视图树上时重新创建
            // 协议要求时使用application作为context
            val context = if (ProtocolManager.hookProtocol?.useApplicationContext == true) activity.applicationContext else activity
            // A constructor failure is logged and tracked with fail_type 6, and the view becomes
            // null and is stored through setWatermarkView.
            val watermarkView = try {
                WatermarkView(context).apply {
                    fitsSystemWindows = false
                    alpha = WatermarkViewManager.getWatermarkAlpha()
                }
            } catch (e: Exception) {
                Logger.log("WatermarkViewManager", "createWatermarkView failed: ${e.message}")
                Omega.trackEvent(
                    "tech_watermark_load_data_fail_en",
                    mutableMapOf<String, Any>(
                        "fail_type" to "6",
                        "errmsg" to "createWatermarkView failed: errmsg: ${e.message}"
                    )
                )
                null
            }
            WatermarkViewManager.setWatermarkView(watermarkView)
            // The text comes from the stored response and the colour from the stored style. Tiling
            // defaults to false when no style is stored. The lambda hands the rotated bitmap to
            // showWatermark.
            val result = WatermarkViewManager.getWatermarkView()?.applyWatermark(
                params = WatermarkParams(
                    watermarkText = WatermarkViewManager.getWatermarkResponse()?.data?.text,
                    bitmap = bitmap,
                    layoutDirection = layoutDirection,
                    tintColor = WatermarkViewManager.getWatermarkStyle()?.tintColor,
                    down = WatermarkViewManager.getWatermarkStyle()?.isTiled ?: false
                )
            ) { rotateBitmap ->
                WatermarkViewManager.showWatermark(rotateBitmap, true)
            }
            // A null result (no view held) and a false result both abort before anything is added.
            if (result != true) {
                Logger.log("WatermarkViewManager", "addWatermarkView failed")
                WatermarkViewManager.setAddingWatermark(false)
                return
            }
        }
        // Without a protocol the value is -1 and the view is added at once; 0 still takes the
        // posted path and then requires an exact height match.
        val minHeightDiff = ProtocolManager.hookProtocol?.minHeightDiff ?: -1
        if (minHeightDiff >= 0) {
            // Posting defers the work to a later pass of the UI thread's queue, so
            // container.height is read then rather than now.
            container.post {
                addWatermarkIfHeightValid(container, activity, minHeightDiff, curActivity)
            }
        } else {
            runCatching {
                // The shown flag is set even when shouldAddWatermark declines, for example when
                // the view is already present.
                if (WatermarkViewManager.shouldAddWatermark(container, activity)) {
                    container.addView(
                        WatermarkViewManager.getWatermarkView(),
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                WatermarkViewManager.setWatermarkShown(true)
            }.onFailure {
                Logger.log("WatermarkViewManager", "addWatermarkView failed: ${it.message}")
            }
        }
        // In the posted path this clears the flag before the height check has run.
        WatermarkViewManager.setAddingWatermark(false)
    }

    companion object {

        /**
         * 添加水印到视图上
         * @param container 容器视图
         * @param activity 当前Activity
         * @param minHeightDiff 最小高度差
         * @param curActivity 当前Top Activity
         */
        private fun addWatermarkIfHeightValid(
            container: ViewGroup,
            activity: Activity,
            minHeightDiff: Int,
            curActivity: Activity
        ) {
            // A height of 0 or less, or a gap to the content height larger than minHeightDiff dp,
            // is rejected with fail_type 5. For example, content 2000px, container 1900px and 30dp
            // at density 3 (90px) give a gap of 100 > 90, so the view is rejected.
            runCatching {
                val height = container.height
                if (height <= 0 || abs(
                        ScreenUtils.getContentHeight(activity) - height
                    ) > dpToPx(minHeightDiff.toFloat(), activity)
                ) {
                    val errMsg = "activity height verify failed: decorViewHeight: $height decorViewMinHeightDiff: $minHeightDiff curActivity: ${curActivity.javaClass.simpleName}"
                    Omega.trackEvent(
                        "tech_watermark_load_data_fail_en",
                        mutableMapOf<String, Any>(
                            "fail_type" to "5",
                            "errmsg" to errMsg
                        )
                    )
                    Logger.log("WatermarkViewManager", "addWatermarkView failed: decorViewHeight: $height decorViewMinHeightDiff: $minHeightDiff")
                    WatermarkViewManager.setAddingWatermark(false)
                } else {
                    // Here the view uses the measured container height instead of MATCH_PARENT.
                    if (WatermarkViewManager.shouldAddWatermark(container, activity)) {
                        container.addView(
                            WatermarkViewManager.getWatermarkView(),
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                            )
                        )
                    }
                    WatermarkViewManager.setWatermarkShown(true)
                }
            }.onFailure {
                Logger.log("WatermarkViewManager", "addWatermarkView failed: ${it.message}")
            }
        }
    }
}
