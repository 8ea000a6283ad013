/*
 * Reports the app's memory use and current screen to the event tracker at a repeating interval
 * while a remote toggle allows it. startTimer cancels any running timer, then, if the toggle is on
 * and the configured interval is positive, starts a countdown whose onFinish reports and restarts
 * it. The reports repeat until stopTimer cancels and clears the timer. The toggle and interval are
 * each read once, on first use, and kept after that.
 */
package com.peltelin.driver.util

import android.app.Activity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.SdkCountDownTimer

object MemoryDetectManager {

    private val mApolloToggle by lazy {
        ApolloProvider.getInstance()
            .get("hhdriver_memory_detect_toggle")
    }

    /**
     * Seconds between reports, with a default of 60 when the parameter is absent. For example, 60
     * becomes a 60000 ms countdown.
     */
    private val mIntervalTime: Int by lazy {
        mApolloToggle.getParam("polling_interval_time", 60)
    }

    private var mTimer: SdkCountDownTimer? = null

    @JvmStatic
    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    @JvmStatic
    fun startTimer() {
        // Cancelling first means a second call replaces the old timer instead of running two.
        stopTimer()
        if (mApolloToggle.isAllow() && mIntervalTime > 0) {
            mTimer = object :
                SdkCountDownTimer(mIntervalTime.toLong() * 1000, 1000) {
                override fun onFinish() {
                    reportMemoryState()
                    // restart so the report repeats every interval
                    start()
                }

                // Ticks come every 1000 ms but are ignored; only onFinish does work.
                override fun onTick(millisUntilFinished: Long) {
                }
            }

            mTimer?.start()
        }
    }

    private fun reportMemoryState() {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["consume_mem"] =
            MemoryUtil.getAppUsedMemory() / 1024.0 // 单位M
        paramsMap["avail_mem"] =
            MemoryUtil.getAvailableMemory() / (1024 * 1024.0) // 单位M
        paramsMap["total_mem"] =
            MemoryUtil.getTotalMemory() / (1024 * 1024.0) // 单位M
        val activity: Activity? = ActivityStackManager.getInstance()
            .getCurrentActivity()
        // This is null when no activity is on the stack.
        paramsMap["current_page_name"] =
            activity?.javaClass?.canonicalName
        EventTracker.getInstance()
            .trackEvent("tech_hh_app_memory_state_bt", paramsMap)
    }
}
