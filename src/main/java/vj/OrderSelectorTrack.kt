/*
 * Reports order-selector analytics events through the tracker returned by
 * TrackerHolder.getTracker(). Each static helper fills a fresh HashMap of named properties and
 * sends it under one fixed event name. trackRefresh is the exception: it sends its event with no
 * parameters. The helpers keep no state between calls and need no particular call order.
 */
package vj

import com.didi.sdk.business.api.TrackerHolder
import java.util.HashMap
import kotlin.jvm.JvmStatic

class OrderSelectorTrack {
    companion object {
        /**
         * 大厅页面
         */
        const val ORDER_SELECTOR_PAGE = "order_selector"

        /**
         * 列表页面
         */
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"

        /**
         * 拦截页面
         */
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // Values are typed Any? so a null session or order id is stored as a null entry rather
            // than rejected.
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            map["order_id"] = orderId
            // The dispatch type is sent as a raw Int under the key module.
            map["module"] = orderDispatchType
            map["page"] = "选单大厅"
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_card_sw", map)
        }

        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            map["sort_name"] = sortName
            map["page"] = "选单大厅"
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_sort_confirm_ck", map)
        }

        @JvmStatic
        fun trackCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // Same payload as trackCardSwitch but without the page key.
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            map["order_id"] = orderId
            map["module"] = orderDispatchType
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_card_pick_ck", map)
        }

        @JvmStatic
        fun trackRefresh() {
            // No map is built here; the event is sent with no parameters.
            TrackerHolder.getTracker()
                .trackEventNoParams("hh_choose_order_refresh_ck")
        }

        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            map["page"] = "选单大厅"
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_sort_icon_ck", map)
        }

        @JvmStatic
        fun trackPageClose(sessionId: String?) {
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_pg_sd", map)
        }

        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val map: MutableMap<String, Any?> = HashMap()
            map["session_id"] = sessionId
            // The status Int is forwarded unchanged, with no range check.
            map["status"] = status
            TrackerHolder.getTracker()
                .trackEvent("hh_choose_order_pg_sw", map)
        }
    }
}
