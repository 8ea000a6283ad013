/*
 * Builds home-screen analytics events and sends each one through TrackApi.trackEvent, always
 * naming the event as EVENT_ID_PREFIX plus a fixed suffix. Most methods put their arguments into a
 * parameter map under fixed keys. A few methods also merge in a caller-supplied log map or read
 * the current online state. resolvePageName asks several business modules in a fixed order for a
 * fragment's page name. The object keeps no mutable state, so its methods can be called in any
 * order.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment

import com.didi.sdk.business.api.BusinessPageApi
import com.didi.sdk.business.api.TrackApi
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService

import cardpage.CardPageBusinessService
import orderpage.OrderPageBusinessService
import sidepage.HomeSidePageFragment
import taskpage.TaskPageBusinessService

object HomeTrackUtil {

    /**
     * Prepended to every event suffix in this object, so "msg_push_sw" is sent as
     * "hh_msg_push_sw".
     */
    const val EVENT_ID_PREFIX = "hh_"

    /**
     * Sent as the fixed "page" value by trackOrderFilterClick.
     */
    const val PAGE_TYPE_HOME = "home"

    /**
     * Returned by resolvePageName only when no provider gave a name and the fragment is a
     * HomeSidePageFragment.
     */
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"

    /**
     * Last fallback of resolvePageName, including a null fragment that no provider named.
     */
    const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * Default bt_type for trackMktResourceClick.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1

    /**
     * Alternative bt_type value a caller can pass to trackMktResourceClick.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2

    // Asks each business module in turn for the fragment's page name; the first non-null answer wins.
    @JvmStatic
    fun resolvePageName(fragment: Fragment?): String? {
        // The order of these lookups decides the result: if two modules both name the same
        // fragment, the earlier one wins, so reordering them can change the page names that get
        // reported.
        BroadOrderBusinessService.getInstance().getPageNameProvider().getPageName(fragment)?.let { return it }
        OrderPageBusinessService.getInstance().getPageNameProvider().getPageName(fragment)?.let { return it }
        CardPageBusinessService.getInstance().getPageNameProvider().getPageName(fragment)?.let { return it }
        OrderSelectorBusinessService.getInstance().getPageNameProvider().getPageName(fragment)?.let { return it }
        TaskPageBusinessService.getInstance().getPageNameProvider().getPageName(fragment)?.let { return it }
        // The generic BusinessPageApi is asked only after every module-specific provider returned
        // null.
        BusinessPageApi.getInstance().getPageName(fragment)?.let { return it }
        // This type check runs after all providers, so a side-page fragment that some provider
        // names reports that name instead.
        if (fragment is HomeSidePageFragment) return PAGE_TYPE_HOME_SIDE_PAGE
        return PAGE_TYPE_UNKNOWN
    }

    fun trackGrowupMsgShow(title: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_sw", hashMapOf("title" to title))
    }

    fun trackTouchPopupShow() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_sw")
    }

    fun trackRewardAllClick(actName: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_rewardall_ck", hashMapOf("act_name" to actName))
    }

    fun trackOrderFilterClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_orderfilter_ck", hashMapOf("page" to PAGE_TYPE_HOME))
    }

    /**
     * Defaults isNewVersion to 0, which leaves the flag out of the event.
     */
    fun trackGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", hashMapOf<String, Any?>(
                "identity" to identity, "open_type" to openType
            ).apply {
                // The key is added only when the value is exactly 1, so 0 or null sends just
                // identity and open_type.
                if (isNewVersion == 1) put("is_new_version", isNewVersion)
            }
        )
    }

    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "growup_card_todetail_ck", hashMapOf<String, Any?>(
                "identity" to identity, "open_type" to openType
            ).apply {
                // Same rule as the upgrade-task click: is_new_version appears only when it equals
                // 1.
                if (isNewVersion == 1) put("is_new_version", isNewVersion)
            }
        )
    }

    @JvmStatic
    fun trackMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId:String?, uid:String?) {
        // The fixed keys go in first, so a logData entry named "title", "uid" or "city_id"
        // overwrites the argument of that name.
        val params = mapOf<String, Any?>("title" to title, "uid" to uid, "city_id" to cityId).toMutableMap()
        // A null or empty logData is skipped, leaving only the three fixed keys.
        if (!logData.isNullOrEmpty()) params.putAll(logData)
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_sw", params)
    }

    /**
     * hasRight is reported under the key "status", not under its own name.
     */
    fun trackPredispatchBtClick(driType: Int?, hasRight: Int?) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "home_predispatch_bt_ck", hashMapOf(
                "dri_type" to driType, "status" to hasRight

            )
        )
    }

    fun trackBottomComShow(styleType: Int) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_bottom_com_sw", hashMapOf("style_type" to styleType))
    }

    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_ck", hashMapOf("identity" to identity, "tag" to tag))
    }

    fun trackTouchPopupClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_ck")
    }

    /**
     * rightName and actId may be null and are then sent as null values, while both boom fields
     * must be non-null.
     */
    fun trackBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "boom_order_card_sw", hashMapOf(
                "right_name" to rightName, "act_id" to actId,
                "boom_date" to boomDate,
                "boom_range" to boomRange
            )
        )
    }

    fun trackChooseOrderClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_ck", hashMapOf<String, Any>())
    }

    fun trackDashboardIconShow(dashboardName: String) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_sw", hashMapOf("dashboard_name" to dashboardName))
    }

    fun trackScanIconShow() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        val params = mapOf<String, Any?>("title" to title, "bt_type" to btType).toMutableMap()
        // logData is merged after title and bt_type, so its own keys of those names win.
        if (!logData.isNullOrEmpty()) params.putAll(logData)
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_ck", params)
    }

    fun trackGrowupMsgClick(title: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_ck", hashMapOf("title" to title))
    }

    fun trackRedPacketPopupShow(isReward: Int) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_sw", hashMapOf("is_reward" to isReward))
    }

    fun trackMainPageLoadSuccessShow() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }

    fun trackMsgPushShow(title: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_sw", hashMapOf("title" to title))
    }

    fun trackFeeAppealCardClick(txt: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_ck", hashMapOf("txt" to txt))
    }

    fun trackMsgPushClick(title: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_ck", hashMapOf("title" to title))
    }

    fun trackFeeAppealCardShow(txt: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_sw", hashMapOf("txt" to txt))
    }

    fun trackGrowupCardTagShow(identity: String?, tag: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_sw", hashMapOf("identity" to identity, "tag" to tag))
    }

    /**
     * log_data is merged after the fixed keys, so it can replace resource_name or failure_reason.
     */
    fun trackMktResourceFailShow(resName: String,reason: Int,log_data: Map<String, Any>?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_fail_sw", hashMapOf<String, Any?>(
            "resource_name" to resName,
            "failure_reason" to reason
        ).apply { log_data?.let { this.putAll(it) } })
    }

    fun trackHomeOfflineClick(page: String) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_ck", hashMapOf("page" to page))
    }

    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "home_red_packet_popup_ck", hashMapOf(
                "is_reward" to isReward, "bt_txt" to btTxt
            )
        )
    }

    fun trackBoomOrderBottomBtnShow(btTxt: String, boomDate: String, boomRange: String) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "boom_order_bottombt_sw", hashMapOf(
                "bt_txt" to btTxt,
                "boom_date" to boomDate, "boom_range" to boomRange
            )
        )
    }

    @JvmStatic
    fun trackSidebarPageShow(page: String?) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_pg_sw", hashMapOf("page" to page))
    }

    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "boom_order_card_ck", hashMapOf(
                "right_name" to rightName,
                "act_id" to actId, "boom_date" to boomDate, "boom_range" to boomRange
            )
        )
    }

    fun trackChooseOrderShow() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_sw", hashMapOf<String, Any>())
    }

    fun trackPersonalClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_personal_ck")
    }

    /**
     * Both branches send the same event ID, and only the map differs: is_new_version is included
     * when it equals 1. With the default 0 or with null, only identity is sent.
     */
    fun trackGrowupCardShow(identity: String?, isNewVersion: Int? = 0) {
        if (isNewVersion == 1) {
            TrackApi.getInstance().trackEvent(
                EVENT_ID_PREFIX + "growup_card_sw",
                hashMapOf("identity" to identity, "is_new_version" to isNewVersion)
            )
        } else {
            TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_sw", hashMapOf("identity" to identity))
        }
    }

    fun trackHomeOfflineShow(page: String) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_sw", hashMapOf("page" to page))
    }

    /**
     * Unlike most methods here, null arguments are left out of the map instead of being sent as
     * null values. With both null, the event goes out with an empty map.
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val params = mutableMapOf<String, Any?>()
        if (page != null) {
            params["page"] = page
        }
        if (statisticsContent != null) {
            params["statistics_content"] = statisticsContent
        }
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_ck", params)
    }

    fun trackScanIconClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_ck")
    }

    fun trackDashboardIconClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    fun trackBoomOrderBottomBtnClick(btTxt: String, boomDate: String, boomRange: String) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "boom_order_bottombt_ck", hashMapOf(
                "bt_txt" to btTxt,
                "boom_date" to boomDate, "boom_range" to boomRange
            )
        )
    }

    /**
     * btnTxt is reported under "bt_txt" and unfoldTitle under "title".
     */
    fun trackHomeErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val params = mutableMapOf(
            "detect_type" to detectType,
            "error_type" to errorType,
            "bt_txt" to btnTxt,
            "dispatch_id" to dispatchId,
            "title" to unfoldTitle,
        )

        // The online state is read when the event is sent, so dri_status reflects the moment of
        // the click, not when the card appeared.
        val isOnline = OnlineStateBusinessService.getInstance().isOnline()
        // Encodes online as 1 and offline as 0.
        params += "dri_status" to if (isOnline) 1 else 0

        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_ck", params)
    }

    /**
     * Differs from the click event by the fixed is_home = 1 entry and by having no button text.
     */
    fun trackHomeErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params = mutableMapOf(
            "is_home" to 1,
            "detect_type" to detectType,
            "error_type" to errorType,
            "dispatch_id" to dispatchId,
            "title" to unfoldTitle,
        )

        val isOnline = OnlineStateBusinessService.getInstance().isOnline()
        // As in the click event, true maps to 1 and false to 0, read at call time.
        params += "dri_status" to if (isOnline) 1 else 0

        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_sw", params)
    }

    fun trackDataItemClick(title: String) {
        // title is reported under the key "data_item", in a read-only map.
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))
    }

    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        // item_id may be null and is then sent as a null value.
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_item_ck", hashMapOf("item_id" to item_id))
    }

    fun trackHomeOnlineShow(page: String) {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_sw", hashMapOf("page" to page))
    }

    fun trackHomeMsgClick() {
        TrackApi.getInstance().trackEvent(EVENT_ID_PREFIX + "home_msg_ck")
    }

    /**
     * isShowMkt is passed through as given, and the caller decides its encoding.
     */
    fun trackHomeOnlineClick(page: String, isShowMkt: Int) {
        TrackApi.getInstance().trackEvent(
            EVENT_ID_PREFIX + "home_online_ck", hashMapOf(
                "page" to page, "is_show_mkt" to isShowMkt
            )
        )
    }
}
