/*
 * Reports show and click events for the driver-assistant dock card through TrackApi. Both static
 * functions send the same three string fields (page, dock status, sub-status) and differ only in
 * event ID, so a caller picks the function that matches the user action.
 */
package app.assistant.dock

import com.didi.sdk.business.api.TrackApi
import kotlin.jvm.JvmStatic

/**
 * 助驾驾驶卡片埋点汇总
 */
internal class DockTracker {

    companion object {

        /**
         * 助驾驾驶卡片展现埋点
         * @param page 页面
         * @param dock_status 助驾停靠状态
         * @param dock_status_sub 非停靠次级状态
         */
        @JvmStatic
        fun trackSwitch(page: String, dock_status: String, dock_status_sub: String) {
            TrackApi.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }

        // 助驾驾驶卡片点击埋点
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String) {
            // Same parameter map as trackSwitch, so a change to the reported fields has to be made
            // in both functions.
            TrackApi.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }
    }
}
