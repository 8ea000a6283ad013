/*
 * Builds analytics payloads for the destination-confirm and waypoint screens and sends each one
 * through Omega.trackEvent under a fixed event name. Each method works on its own. It makes a new
 * HashMap, copies fields from the PoiSelectParam receiver (entrancePageId, callerId, addressType,
 * query, getUserInfoCallback) and its own arguments into it, and fires exactly one event. Nothing
 * is shared between calls except the two constants, so the order of calls does not matter. The
 * four halfway methods take no PoiSelectParam and always fire, and none of them sets page_id.
 */
package waypoint

import android.text.TextUtils
import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommonPoi
import util.ListUtil
import kotlin.jvm.JvmStatic

/**
 * 途经点埋点上报类
 */
object WayPointTrack {
    private const val TAG = "WayPointTrackV6"
    /**
     * Sent as page_id by most events here. trackBackClick sends its own literal instead, and the
     * halfway events send no page_id.
     */
    private const val PAGE_ID = "waypoint"

    /**
     * 【页面埋点】目的地卡片显示
     */
    fun trackIconShow(solmeLioParam: PoiSelectParam<*, *>?) {
        // When solmeLioParam is null, no event is sent at all. Every method gated by ?.run
        // behaves the same way.
        solmeLioParam?.run {
            // Each call builds a new map, so keys from one event never carry over into the next.
            val params = HashMap<String, Any?>()
            params["page_id"] = PAGE_ID
            Omega.trackEvent("map_didisix_destconfirm_icon_sw", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片点击
     */
    fun trackIconClick(solmeLioParam: PoiSelectParam<*, *>?) {
        solmeLioParam?.run {
            val params = HashMap<String, Any?>()
            // passenger_id is added only when getUserInfoCallback is non-null. Otherwise the key
            // is left out of the map instead of being sent as null.
            getUserInfoCallback?.let { params["passenger_id"] = it.uid }
            params["page_id"] = PAGE_ID
            Omega.trackEvent("map_didisix_destconfirm_icon_ck", params)
        }
    }

    /**
     * 【页面埋点】点击目的地卡片返回按钮
     */
    fun trackBackClick(param: PoiSelectParam<*, *>?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["caller_id"] = callerId
            // This is the one event that uses a literal page_id rather than PAGE_ID.
            params["page_id"] = "indvdestination"
            params["entrance_page_id"] = entrancePageId
            Omega.trackEvent("map_destconfirm_back_ck", params)
        }
    }

    /**
     * 【页面埋点】目的地确认页展示
     */
    fun trackDestConfirmSwitch(param: PoiSelectParam<*, *>?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_sw", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片退出
     */
    fun trackQuit(param: PoiSelectParam<*, *>?, startAddress: RpcPoi?, endAddress: RpcPoi?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // The check `?.isValid == true` treats a null startAddress the same as an invalid one.
            // It also smart-casts the address, so base_info can be read. If startAddress is null
            // and endAddress is valid, only to_lat and to_lng are sent.
            if (startAddress?.isValid == true) {
                params["from_lat"] = startAddress.base_info.lat
                params["from_lng"] = startAddress.base_info.lng
            }
            if (endAddress?.isValid == true) {
                params["to_lat"] = endAddress.base_info.lat
                params["to_lng"] = endAddress.base_info.lng
            }
            // trackQuit has no query parameter, so this reads the receiver's own query property.
            params["query"] = query
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_quit", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片输入框输入
     */
    @JvmStatic
    fun trackQueryInput(param: PoiSelectParam<*, *>?, query: String, searchid: String?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // This is the function parameter query. Inside run, a parameter takes precedence over
            // a member of the implicit receiver that has the same name.
            params["query"] = query
            params["searchid"] = searchid
            params["page_id"] = PAGE_ID
            // addressType 2 maps to 0, and every other value maps to 1. For example, addressType 1
            // or 3 both give location_type 1.
            params["location_type"] = if (addressType == 2) 0 else 1
            Omega.trackEvent("didisix_destconfirm_toqryinput_ck", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片提示列表点击
     */
    fun trackSuggestClick(param: PoiSelectParam<*, *>?, rank: Int, subrank: Int, time: Long, query: String?, selectAddress: RpcPoi?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // All POI detail fields, including searchid, are sent only for a non-null POI that
            // passes isValid. Otherwise none of these keys appear.
            if (selectAddress?.isValid == true) {
                params["display_name"] = selectAddress.base_info.displayname
                params["display_address"] = selectAddress.base_info.address
                params["poi_id"] = selectAddress.base_info.poi_id
                params["poi_lat"] = selectAddress.base_info.lat
                params["poi_lng"] = selectAddress.base_info.lng
                params["searchid"] = selectAddress.searchId
                // Only the first tag's name is reported. When the tag list is empty, tag_name is
                // left out.
                if (!ListUtil.isEmpty(selectAddress.base_info.poi_tag)) {
                    params["tag_name"] = selectAddress.base_info.poi_tag[0].name
                }
            }
            // This check is separate from isValid. So is_dropoff_confirm is still sent for a POI
            // that fails isValid, as long as extend_info exists.
            if (selectAddress?.extend_info != null) {
                params["is_dropoff_confirm"] = selectAddress.extend_info.enableEnterConfirmDropOffPage
            }
            // TextUtils.isEmpty is true for both null and "". Either way the key is sent as "",
            // never as null.
            params["query"] = if (TextUtils.isEmpty(query)) "" else query
            params["rank"] = rank
            params["rank_sub"] = subrank
            // srctag tells the source list apart: "autocomplete" for suggestion clicks,
            // "ud_recent" for recommend-list clicks.
            params["srctag"] = "autocomplete"
            params["choose_time"] = time
            params["page_id"] = PAGE_ID
            params["location_type"] = if (addressType == 2) 0 else 1
            "didisix_destconfirm_tosuglst_ck: $params"
            Omega.trackEvent("didisix_destconfirm_tosuglst_ck", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片清除按钮点击
     */
    fun trackClearClick(param: PoiSelectParam<*, *>?, query: String?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            params["page_id"] = PAGE_ID
            params["location_type"] = if (addressType == 2) 0 else 1
            Omega.trackEvent("didisix_destconfirm_toclear_ck", params)
        }
    }

    /**
     * 【页面埋点】目的地卡片 - 返回
     */
    fun trackBackButtonClick(param: PoiSelectParam<*, *>?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_toback_ck", params)
        }
    }

    /**
     * 【页面埋点】推荐列表地址点击
     */
    fun trackRecommendClick(param: PoiSelectParam<*, *>?, rank: Int, time: Long, addressPoi: RpcPoi?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // This differs from trackSuggestClick. Here base_info must be non-null before anything
            // else is read, and the extend_info check sits inside that block. A POI without
            // base_info therefore sends neither the POI fields nor is_dropoff_confirm.
            if (addressPoi?.base_info != null) {
                if (addressPoi.isValid) {
                    params["display_name"] = addressPoi.base_info.displayname
                    params["display_address"] = addressPoi.base_info.address
                    params["poi_id"] = addressPoi.base_info.poi_id
                    params["poi_lat"] = addressPoi.base_info.lat
                    params["poi_lng"] = addressPoi.base_info.lng
                    params["searchid"] = addressPoi.searchId
                    if (!ListUtil.isEmpty(addressPoi.base_info.poi_tag)) {
                        params["tag_name"] = addressPoi.base_info.poi_tag[0].name
                    }
                }
                if (addressPoi.extend_info != null) {
                    params["is_dropoff_confirm"] = addressPoi.extend_info.enableEnterConfirmDropOffPage
                }
            }
            params["rank"] = rank
            params["choose_time"] = time
            params["srctag"] = "ud_recent"
            params["page_id"] = PAGE_ID
            params["location_type"] = if (addressType == 2) 0 else 1
            "didisix_destconfirm_torecomlst_ck: $params"
            Omega.trackEvent("didisix_destconfirm_torecomlst_ck", params)
        }
    }

    /**
     * 【页面埋点】切换城市点击
     */
    fun trackSwitchCity(param: PoiSelectParam<*, *>?, rpcCity: RpcCity?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // city_id and city_name are sent only when a city is passed in. With null, the event
            // carries just the caller and page fields.
            if (rpcCity != null) {
                params["city_id"] = rpcCity.cityId
                params["city_name"] = rpcCity.name
            }
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_toswtcity_ck", params)
        }
    }
    /**
     * 【页面埋点】城市列表点击
     */
    fun trackCityListClick(param: PoiSelectParam<*, *>?, cityName: String, query: String?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            params["display_name"] = cityName
            // Only null is turned into "". An empty string passes through unchanged, so this
            // matches TextUtils.isEmpty in practice.
            params["query"] = if (query == null) "" else query
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_tolistcity_ck", params)
        }
    }

    /**
     * 【页面埋点】城市查询框点击
     */
    fun trackCityQueryClick(param: PoiSelectParam<*, *>?, query: String?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            params["query"] = if (query == null) "" else query
            params["page_id"] = PAGE_ID
            params["location_type"] = if (addressType == 2) 0 else 1
            Omega.trackEvent("didisix_destconfirm_toqrycity_ck", params)
        }
    }

    /**
     * 【页面埋点】公司地址点击
     */
    fun trackCompanyAddressClick(param: PoiSelectParam<*, *>?, commonPoi: RpcCommonPoi?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // display_name is the fixed label "company", not the stored address name. The address
            // and coordinates come from commonPoi and are sent only when it is non-null.
            params["display_name"] = "company"
            if (commonPoi != null) {
                params["display_address"] = commonPoi.address
                params["poi_id"] = commonPoi.poi_id
                params["poi_lng"] = commonPoi.longitude
                params["poi_lat"] = commonPoi.latitude
            }
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_towkaddr_ck", params)
        }
    }

    /**
     * 【页面埋点】家地址点击
     */
    fun trackHomeAddressClick(param: PoiSelectParam<*, *>?, commonPoi: RpcCommonPoi?) {
        param?.run {
            val params = HashMap<String, Any?>()
            params["entrance_page_id"] = entrancePageId
            params["caller_id"] = callerId
            // This mirrors trackCompanyAddressClick, with the fixed label "home" and its own event
            // name.
            params["display_name"] = "home"
            if (commonPoi != null) {
                params["display_address"] = commonPoi.address
                params["poi_id"] = commonPoi.poi_id
                params["poi_lng"] = commonPoi.longitude
                params["poi_lat"] = commonPoi.latitude
            }
            params["page_id"] = PAGE_ID
            Omega.trackEvent("didisix_destconfirm_tohmaddr_ck", params)
        }
    }

    /**
     * 【页面埋点】途经点入口点击
     */
    fun trackHalfwayEntranceClick() {
        // The event is always sent, with an empty payload.
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_entrance_ck", params)
    }

    /**
     * 【页面埋点】途经点完成点击
     */
    fun trackHalfwayFinish(dataPairs: ArrayList<WayPointDataPair>?) {
        // Builds one "index,name,lat,lng;" entry per pair, where index is the pair's 1-based
        // position in the list. For example, with three pairs where the second has no rpcPoi, the
        // result is "1,A,39.9,116.3;3,C,40.0,116.4;".
        val points = StringBuffer()
        if (dataPairs != null) {
            for (i in dataPairs.indices) {
                // Pairs with a null rpcPoi or null base_info are skipped without renumbering, so
                // gaps show up in the index sequence.
                if (dataPairs[i].rpcPoi != null && dataPairs[i].rpcPoi.base_info != null) {
                    points.append(i + 1).append(",").append(dataPairs[i].rpcPoi.base_info.displayname).append(",").append(dataPairs[i].rpcPoi.base_info.lat).append(",").append(dataPairs[i].rpcPoi.base_info.lng)
                            .append(";")
                }
            }
        }
        val params = HashMap<String, Any?>()
        // A null or empty list gives halfway_list as "". The event is still sent in that case.
        params["halfway_list"] = points.toString()
        Omega.trackEvent("wyc_sug_halfway_finish_ck", params)
    }

    /**
     * 【页面埋点】下车点确认页底部选择目的地展示
     */
    fun trackPickDestShow(solmeLioParam: PoiSelectParam<*, *>?, content: String) {
        solmeLioParam?.run {
            val params = HashMap<String, Any?>()
            // The show and click events for the pick-destination bar send the same payload and
            // differ only in event name. content is passed through unchanged.
            getUserInfoCallback?.let { params["passenger_id"] = it.uid }
            params["page_id"] = PAGE_ID
            params["content"] = content
            Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_sw", params)
        }
    }

    /**
     * 【页面埋点】下车点确认页底部选择目的地点击
     */
    fun trackPickDestClick(solmeLioParam: PoiSelectParam<*, *>?, content: String) {
        solmeLioParam?.run {
            val params = HashMap<String, Any?>()
            getUserInfoCallback?.let { params["passenger_id"] = it.uid }
            params["page_id"] = PAGE_ID
            params["content"] = content
            Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_ck", params)
        }
    }

    /**
     * 【页面埋点】途经点引导气泡显示
     */
    fun trackHalfwayLeadPopupShow() {
        // The lead-popup show and close events always fire with empty payloads and do not depend
        // on any page parameters.
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_leadpopup_sw", params)
    }

    /**
     * 【页面埋点】途经点引导气泡关闭
     */
    fun trackHalfwayLeadPopupClose() {
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_leadpopupclose_ck", params)
    }
}
