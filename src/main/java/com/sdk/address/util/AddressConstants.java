/*
 * Shared constants for the address SDK: integer mode and type codes, locale tags, keys for params
 * that components pass back, switch keys, and the action strings that name event channels for
 * address, departure, city, logout and related events. Every field is static and most are final.
 * maxRetryCount, activeModeOne and activeModeTwo are not final, so any code that writes one of
 * them changes the value for every reader in the process.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static int maxRetryCount = 3;
    public static int activeModeOne = 1;
    public static int activeModeTwo = 2;
    /**
     * These hold the same numbers, 1 and 2, as activeModeOne/Two and modeOne/Two, so code that
     * mixes these families matches them by value, not by name.
     */
    public static final int sugModeOne = 1;
    public static final int sugModeTwo = 2;

    public static final String codeKey = "code";
    public static final String addrKey = "addr";

    /**
     * Both flags are compile-time constant false, so callers compiled against them inline the
     * value; changing one means recompiling those callers as well.
     */
    public static final boolean featureFlagFirst = false;
    public static final boolean featureFlagSecond = false;

    public static final int typeFirst = 1;
    public static final int typeSecond = 2;

    public static final int modeOne = 1;
    public static final int modeTwo = 2;

    // region: 中英文环境字符串

    public static final String chineseLocale = "zh-CN";
    /**
     * Language-region tags, one for Chinese and one for English.
     */
    public static final String englishLocale = "en-US";

    // endregion

    // region 组件回传的params中需要的key

    public static final String mapDestinationModeParam = "map_destination_mode_param";

    /**
     * Keys under which the params a component sends back carry the destination mode and the
     * map-choose type.
     */
    public static final String mapChooseTypeParam = "map_choose_type_param";

    // endregion

    // region 需要使用常量参数的地方

    /********************* 组件回传的地址类型标示 *********************/
    public static final String addressTypeKey = "addressType";
    //地图选点返回
    public static final String mapAddressValue = "map-address";

    /**
     * The values ending in _t name map-choose types and the _switch keys name switches.
     * searchRecordSwitchKey is upper case, unlike the others, so any lookup must use that exact
     * case.
     */
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String sugSwitchKey = "sug_switch";

    public static final String recKey = "rec";
    public static final String recSwitchKey = "rec_switch";
    public static final String noResultSwitchKey = "noresult_switch";
    public static final String searchRecordSwitchKey = "SEARCH_RECORD_SWITCH";

    /********************* 综合功能下没有sug情况的底部类型选择 ********************/
    public static final String noSugMapChooseType = "no_sug_map_choose_t";

    /********************* 入口方式下的底部样式 ********************/
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";

    /********************* 顶部文字tab下的地图点选描述 ********************/
    public static final String topTabMapChooseType = "top_tab_map_choose_t";

    /********************* 顶部文字描述功能 ********************/
    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    /********************* 地址选择的频道 ********************/
    public static final String addressSelectedAction = "sdk_address_address_selected_action";

    /**
     * All action strings share the sdk_address_ prefix, and a sender and its receiver must use the
     * same constant for an event to arrive.
     */
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";

    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String citySelectedAction = "sdk_address_city_selected_action";

    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";

    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";

    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";

    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";

    /**
     * This is a different string from citySelectedAction, so it names a separate channel.
     */
    public static final String citySelectedInnerAction = "sdk_address_city_selected_action_for_inner";

    /********************* 原生地图终止拖拽 ********************/
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    /********************* 确定起点从地址列表进入确认页 ********************/
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    /********************* 确定起点从路径规划进入确认页 ********************/
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";

    /**
     * SOURCE retention drops the annotation during compilation, so reflection cannot read it at
     * runtime; it has no members and only marks declarations.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressKeyType {
    }
    // endregion
}
