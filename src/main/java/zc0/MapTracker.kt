/*
 * Builds attribute maps for Omega analytics events on the map drop-off selection page and the
 * suggestion tips bar, and sends each map with its fixed event id. All methods sit on the
 * companion object Tracker, so callers use them without creating an instance. Each method reads
 * the passenger uid from the PoiSelectParam's user-info callback and puts an empty string wherever
 * an optional argument or field is null. No state is shared between calls. Each method builds a
 * fresh HashMap and sends it at once.
 */
package zc0

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

/**
 * map sdk 相关打点工具类
 *
 */
class MapTracker {

    /**
     * The companion is named Tracker, so Java callers reach its members through
     * MapTracker.Tracker.
     */
    companion object Tracker {
        /**
         * Event ids stay private, so events can only be sent through the typed methods below.
         */
        private const val EVENT_ID__PAGE_ENTER = "map_wyc_select_dropoff_map_page_en"
        private const val EVENT_ID__PAGE_DURATION = "map_wyc_select_dropoff_map_page_ex"
        private const val EVENT_ID__POI_CLICK = "map_wyc_select_dropoff_map_page_poi_ck"
        private const val EVENT_ID__DROPOFF_CONFIRM = "map_wyc_select_dropoff_map_page_dropoff_confirm_ck"
        private const val EVENT_ID__DROPOFF_MOVE = "map_wyc_select_dropoff_map_page_dropoff_move_ck"
        private const val EVENT_ID__TIP_BAR_SWITCH = "map_wyc_sug_tipsbar_sw"
        private const val EVENT_ID__TIP_BAR_CLICK = "map_wyc_sug_tipsbar_ck"

        /**
         * tip PinBar条曝光打点
         *
         * @param param                 参数
         * @param searchId              searchId
         * @param is_have_search_button 是否展示搜索图标
         */
        fun trackTipsBarSwitch(param: PoiSelectParam<*, *>, searchId: String?, is_have_search_button: Boolean) {
            // The map is typed HashMap<String, Any>, so it cannot hold nulls, which is why every
            // nullable input below falls back to "".
            val map = HashMap<String, Any>()
            // Address type 1 maps to page_id "indvpickup", 2 to "indvdestination" and 5 to
            // "waypoint". Any other value, such as 3, leaves page_id out of the event entirely.
            val addressType: Int = param.addressType
            if (addressType != 1) {
                if (addressType != 2) {
                    if (addressType == 5) {
                        map.put("page_id", "waypoint")
                    }
                } else {
                    map.put("page_id", "indvdestination")
                }
            } else {
                map.put("page_id", "indvpickup")
            }
            map.put("entrance_page_id", param.entrancePageId ?: "")
            // Both tips-bar events use the key "passager_id", while the page and poi events use
            // "passenger_id". Each event keeps its own spelling.
            map.put("passager_id", param.getUserInfoCallback?.uid ?: "")
            // The boolean is sent as 1 for true and 0 for false.
            map.put("is_have_search_button", if (is_have_search_button) 1 else 0)
            map.put("searchid", searchId ?: "")
            Omega.trackEvent(EVENT_ID__TIP_BAR_SWITCH, map)
        }

        /**
         * tip PinBar条点击打点
         *
         * @param param             参数
         * @param searchId          searchId
         */
        fun trackTipsBarClick(param: PoiSelectParam<*, *>, searchId: String?) {
            // Same page_id mapping as the exposure event, but without the search-button flag.
            val map = HashMap<String, Any>()
            val addressType: Int = param.addressType
            if (addressType != 1) {
                if (addressType != 2) {
                    if (addressType == 5) {
                        map.put("page_id", "waypoint")
                    }
                } else {
                    map.put("page_id", "indvdestination")
                }
            } else {
                map.put("page_id", "indvpickup")
            }
            map.put("entrance_page_id", param.entrancePageId ?: "")
            map.put("passager_id", param.getUserInfoCallback?.uid ?: "")
            map.put("searchid", searchId ?: "")
            Omega.trackEvent(EVENT_ID__TIP_BAR_CLICK, map)
        }

        /**
         * 页面曝光打点
         *
         * @param param 参数
         */
        fun trackPageEnter(param: PoiSelectParam<*,*>) {
            // Only the passenger uid is sent on page entry.
            val map = HashMap<String, Any>()
            map.put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            Omega.trackEvent(EVENT_ID__PAGE_ENTER, map)
        }

        /**
         * 地图选点页面时长打点
         *
         * @param param             参数
         * @param pub_page_duration 页面时长（毫秒，上报时换算为秒）
         */
        fun trackPageDuration(param: PoiSelectParam<*,*>?, pub_page_duration: Long) {
            val map = HashMap<String, Any>()

            // Unlike the other methods, param may be null here, in which case passenger_id is "".
            map.put("passenger_id", param?.getUserInfoCallback?.uid ?: "")
            // Dividing by the float 1000.0f keeps fractions, so 2500 ms is reported as 2.5 seconds
            // rather than being truncated to 2.
            map.put("pub_page_duration", pub_page_duration / 1000.0f)
            Omega.trackEvent(EVENT_ID__PAGE_DURATION, map)
        }

        /**
         * poi点击打点
         *
         * @param param                 参数
         * @param dropoff_map_page_type 地图选点页面类型
         * @param click_type            点击类型
         * @param poi_id                card poi id
         * @param poi_name              card poi name
         * @param query                 搜索请求query
         * @param searchid              searchId
         */
        fun trackPoiClick(param: PoiSelectParam<*,*>, dropoff_map_page_type: Int, click_type: Int,
                          poi_id: String?, poi_name: String?, query: String?, searchid: String?) {
            val map = HashMap<String, Any>()
            map.put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            // The page type is sent as a raw Int. The companion defines 2 for a point and 3 for a
            // drag.
            map.put("dropoff_map_page_type", dropoff_map_page_type)
            // click_type is sent as given, with no mapping.
            map.put("click_type", click_type)
            map.put("poi_id", poi_id ?: "")
            map.put("poi_name", poi_name ?: "")
            map.put("query", query ?: "")
            map.put("searchid", searchid ?: "")
            Omega.trackEvent(EVENT_ID__POI_CLICK, map)
        }

        /**
         * dropoff_confirm_ck 打点
         *
         * @param param                 参数
         * @param dropoff_map_page_type 地图选点页面类型
         * @param poi_id                card poi id
         * @param poi_name              card poi name
         * @param dropoff_id            最终的destination id
         * @param dropoff_name          最终的destination name
         * @param searchid              searchId
         */
        fun trackDropoffConfirm(param: PoiSelectParam<*,*>, dropoff_map_page_type: Int, poi_id: String?,
                                poi_name: String?, dropoff_id: String, dropoff_name: String, searchid: String?) {
            // Same passenger, page-type, poi and searchid fields as the poi click, plus the final
            // drop-off.
            val map = HashMap<String, Any>()
            map.put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            map.put("dropoff_map_page_type", dropoff_map_page_type)
            map.put("poi_id", poi_id ?: "")
            map.put("poi_name", poi_name ?: "")
            // dropoff_id and dropoff_name are non-null parameters, so they are put without a
            // fallback.
            map.put("dropoff_id", dropoff_id)
            map.put("dropoff_name", dropoff_name)
            map.put("searchid", searchid ?: "")
            Omega.trackEvent(EVENT_ID__DROPOFF_CONFIRM, map)
        }

        /**
         * 地图移动打点
         *
         * @param param                    参数
         * @param pin_current_dropoff_id   pin位置的dropoffId
         * @param pin_current_dropoff_name pin位置的dropoffName
         * @param current_card_opt_num     当前卡片操作数
         * @param move_reason              触发原因
         * @param absorb_type              聚合类型
         * @param searchid                 搜索返回searchId
         */
        fun trackDropoffMove(param: PoiSelectParam<*,*>, pin_current_dropoff_id: String?, pin_current_dropoff_name: String?,
                             current_card_opt_num: String?, move_reason: String?, absorb_type: String?, searchid: String?) {
            val map = HashMap<String, Any>()
            map.put("passenger_id", param.getUserInfoCallback?.uid ?: "")
            // caller_id appears only on the move event. It also falls back to "" when absent.
            map.put("caller_id", param.callerId ?: "")
            map.put("pin_current_dropoff_id", pin_current_dropoff_id ?: "")
            map.put("pin_current_dropoff_name", pin_current_dropoff_name ?: "")
            // The card operation count arrives as a string and is sent as text, not as a number.
            map.put("current_card_opt_num", current_card_opt_num ?: "")
            map.put("move_reason", move_reason ?: "")
            map.put("absorb_type", absorb_type ?: "")
            map.put("searchid", searchid ?: "")
            // All seven move fields are always present, as "" when their inputs are null.
            Omega.trackEvent(EVENT_ID__DROPOFF_MOVE, map)
        }

        /*--------  static fields  --------*/
        /**
         * map tab地图选点页面的枚举值: 点
         */
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2

        /**
         * map tab地图选点页面的枚举值: 拖动
         */
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

    }

}
