/*
 * Reports one message-item analytics event through the shared tracker, adding page and content
 * only when they are non-null.
 */
package pj

import com.didi.sdk.business.api.AnalyticsApi
import kotlin.jvm.JvmStatic

object Statistics {
    private const val EVENT_ID_PREFIX = "hh_"
    @JvmStatic
    fun track(page: String?, statisticsContent: String?) {
        val map = HashMap<String, String>()
        if (page != null) {
            map["page"] = page
        }
        if (statisticsContent != null) {
            map["statistics_content"] = statisticsContent
        }
        // The event id is the fixed prefix joined to a fixed suffix.
        AnalyticsApi.getTracker().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", map)
    }
}
