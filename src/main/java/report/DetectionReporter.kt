/*
 * Both reporters build a small attribute map and hand it to EventTracker's shared instance, and
 * tracking.Tracker forwards to them.
 */
package report

import com.didi.sdk.business.api.EventTracker

/**
 * 状态检测的曝光与点击埋点：source 为页面来源，type 为检测项，bt_txt 为按钮文字
 */
object DetectionReporter {

    const val EVENT_SHOW = "hh_state_detect_item_sw"
    const val EVENT_CLICK = "hh_state_detect_item_ck"

    @JvmStatic
    fun reportShow(source: Int, type: Int) {
        EventTracker.getInstance().trackEvent(EVENT_SHOW, mapOf("source" to source, "type" to type))
    }

    @JvmStatic
    fun reportClick(source: Int, type: Int, buttonText: String) {
        // Carries the same keys as the show event plus bt_txt, so a show and a click of one item
        // share source and type.
        EventTracker.getInstance().trackEvent(EVENT_CLICK, mapOf("source" to source, "type" to type, "bt_txt" to buttonText))
    }
}
