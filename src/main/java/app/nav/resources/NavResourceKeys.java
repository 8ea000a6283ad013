/*
 * Defines string keys for navigation UI resources and a base type that turns such a key into an
 * int through a subclass's resolveResourceId. Subclasses supply only that lookup, and
 * getResourceId is the one-argument shortcut that always passes type 0. The keys are compile-time
 * constants shared by all callers. The visible flag is the only per-instance state and is read and
 * written separately from any lookup.
 */
package app.nav.resources;

/**
 * The class is abstract because resolution is left to subclasses, while the constants can be used
 * without any instance.
 */
public abstract class NavResourceKeys {
    /**
     * The field is public and mutable, so it can be changed directly as well as through
     * setVisible; only isVisible reads it here, and it starts false as a Java boolean default.
     */
    public boolean visible;
    
    /**
     * Lookups pass the string value, not the constant name, so renaming a constant leaves lookups
     * unchanged while editing a value changes which resource a caller gets. Keys with V2 or V9
     * suffixes are distinct strings from their base key.
     */
    public static final String BTN_MAIN_ICON_V2 = "btnMainIconV2";
    /**
     * Value styles vary between camelCase, snake_case and upper case, so an exact string
     * comparison needs each value exactly as written.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_SELECTED = "nav_avoid_jam_text_color_selected";
    public static final String BTN_SIDE_ICON = "btnSideIcon";
    public static final String NAV_AVOID_JAM_NOTICE_LAYOUT_BG = "nav_avoid_jam_notice_layout_bg";
    public static final String BTN_SIDE_ICON_V2 = "btnSideIconV2";
    public static final String NAV_AVOID_JAM_CONTAINER_BG = "nav_avoid_jam_container_bg";
    public static final String BTN_LOAD_ICON = "btnLoadIcon";
    public static final String NAV_AVOID_JAM_NOTICE_IMG = "nav_avoid_jam_notice_img";
    public static final String BTN_LOAD_ICON_V2 = "btnLoadIconV2";
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED = "nav_avoid_jam_text_color_unselected";
    public static final String BTN_LOAD_ICON_IMG = "btnLoadIconImg";
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED_V9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String BTN_ZOOM_ALL_ICON = "btnZoomAllIcon";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED = "nav_avoid_jam_head_background_selected";
    public static final String BTN_ZOOM_ALL_ICON_V2 = "btnZoomAllIconV2";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED_V9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String BTN_ZOOM_BACK_ICON = "btnZoomBackIcon";
    public static final String NAV_AVOID_JAM_NOTICE_TEXT_COLOR = "nav_avoid_jam_notice_text_color";
    public static final String BTN_ZOOM_BACK_ICON_V2 = "btnZoomBackIconV2";
    /**
     * This value is camelCase, unlike the snake_case avoid-jam keys above it, so both forms have
     * to be kept as they are.
     */
    public static final String NAV_AVOID_JAM_SURE_TEXT_ICON = "navAvoidJamSureTextIcon";
    public static final String BTN_NAV_QUIT_ICON = "btnNavQuitIcon";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_ICON = "navAvoidJamCancelTextIcon";
    public static final String BTN_NAV_QUIT_ZOOM_ALL_ICON = "btnNavQuitZoomAllIcon";
    public static final String NAV_AVOID_JAM_TEXT_COLOR = "navAvoidJamTextColor";
    public static final String BTN_NAV_CONTINUE_BG = "btnNavContinueBg";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_COLOR = "navAvoidJamCancelTextColor";
    /**
     * Each status bar state has its own key, such as charging versus normal battery or strong
     * versus weak GPS, rather than a parameter. The choice between them is made before
     * resolveResourceId is called, since that method takes only a name and a type.
     */
    public static final String STATUS_BAR_BG_ICON = "statusBarBgIcon";
    public static final String STATUS_BAR_VOICE_ICON = "statusBarVoiceIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_BG_ICON = "statusBarBatteryChargeBgIcon";
    public static final String STATUS_BAR_BATTERY_BG_ICON = "statusBarBatteryBgIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_ICON = "statusBarBatteryChargeIcon";
    public static final String STATUS_BAR_GPS_STRONG_ICON = "statusBarGpsStrongIcon";
    public static final String STATUS_BAR_GPS_WEAK_ICON = "statusBarGpsWeakIcon";
    public static final String STATUS_BAR_BATTERY_ICON = "statusBarBatteryIcon";
    public static final String STATUS_BAR_TEXT_COLOR = "statusBarTextColor";
    public static final String STATUS_BAR_GPS_WEAK_TEXT_COLOR = "statusBarGpsWeakTextColor";
    /**
     * ETA and info text colour keys use camelCase values.
     */
    public static final String ETA_EDA_TEXT_COLOR = "etaEdaTextColor";
    public static final String ETA_EDA_NUMBER_TEXT_COLOR = "etaEdaNumberTextColor";
    public static final String NAV_NORMAL_INFO_TEXT_COLOR = "navNormalInfoTextColor";
    /**
     * Here the value repeats the constant name in upper case, unlike its camelCase neighbours.
     */
    public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String NAV_NORMAL_ENTRANCE_TEXT_COLOR = "navNormalEntranceTextColor";
    public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
    public static final String NAV_CARD_BG_ICON = "navCardBgIcon";
    /**
     * NEW_AVERAGE_SPEED_BG_RED resolves through an upper-case value, while AVERAGE_SPEED_BG_RED
     * further down uses a lower-case one, so the two never collide in a case-sensitive lookup.
     */
    public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String NAV_BIG_CARD_BG_ICON = "navBigCardBgIcon";
    public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";
    public static final String NAV_BIG_CARD_BG_COLOR = "navBigCardBgColor";
    /**
     * BTN_BG and BTN_BG_V2 below are separate strings, as are the widget and centre widget
     * backgrounds.
     */
    public static final String BTN_WIDGET_BG = "btnWidgetBg";
    public static final String NAV_ILLEGAL_PARKING_TEXT_SUB_COLOR = "nav_illegal_parking_text_sub_color";
    public static final String BTN_CENTER_FAST_WIDGET_BG = "btnCenterFastWidgetBg";
    public static final String NAV_ILLEGAL_PARKING_DIVIDE_COLOR = "nav_illegal_parking_divide_color";
    public static final String BTN_BG = "btnBg";
    /**
     * Road-condition values are the lower-cased constant names, letter for letter.
     */
    public static final String ROAD_CONTITIONS_PASSED = "road_contitions_passed";
    public static final String BTN_BG_V2 = "btnBgV2";
    public static final String ROAD_CONTITIONS_COLOR_EDGE = "road_contitions_color_edge";
    public static final String BTN_REPORT_ICON = "btnReportIcon";
    public static final String ROAD_CONTITIONS_COLOR_SHADOW = "road_contitions_color_shadow";
    public static final String BTN_REPORT_ICON_V2 = "btnReportIconV2";
    public static final String ROAD_CONTITIONS_DRAWABLE_EDGE_BG = "road_contitions_drawable_edge_bg";
    /**
     * Traffic-cause report keys join a camelCase stem to a snake_case suffix in one value, so
     * neither convention can be derived from the other.
     */
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE = "btnReportIcon_traffic_cause";
    public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_V2 = "btnReportIcon_traffic_cause_v2";
    public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK = "btnReportIcon_traffic_cause_mask";
    public static final String FUL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK_V2 = "btnReportIcon_traffic_cause_mask_v2";
    public static final String FUL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String BTN_DIVOICE_ICON = "btnDivoiceIcon";
    public static final String FUL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String BTN_DIVOICE_ICON_NO_MIC_P = "btnDivoiceIconNoMicP";
    public static final String FUL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String BTN_PLAY_ICON = "btnPlayIcon";
    public static final String FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
    public static final String BTN_QUICK_SETTING_ICON = "btnQuickSettingIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_VIEW_BG = "ful_nav_multi_route_notice_view_bg";
    public static final String BTN_QUICK_SETTING_ICON_V2 = "btnQuickSettingIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_CONTENT_VIEW_BG = "ful_nav_multi_route_content_view_bg";
    /**
     * Speed keys come in blue and red pairs for text, sub-text and image, with each colour as a
     * separate key.
     */
    public static final String SPEED_BLUE_IMAGE_ICON = "speedBlueImageIcon";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String DYNAMIC_FASTER_IMAGE_ICON = "dynamicFasterImageIcon";
    public static final String DYNAMIC_SURE_TEXT_ICON = "dynamicSureTextIcon";
    /**
     * Yaw-reason keys cover title, timer, countdown, button and layout entries, with V9 variants
     * for the sure and cancel buttons and the close drawable.
     */
    public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";
    public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String DYNAMIC_IMAGE_ICON = "dynamicImageIcon";
    public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    /**
     * The value here does not equal the constant name because it carries an extra leading segment,
     * so key text built from constant names would not match it.
     */
    public static final String NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String DYNAMIC_CANCEL_TEXT_ICON = "dynamicCancelTextIcon";
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String DYNAMIC_JAM_TEXT_COLOR = "dynamicJamTextColor";
    public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    /**
     * Fast-road keys cover title, description, and confirm and cancel text colours and
     * backgrounds, plus a highway-cost entry.
     */
    public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String DYNAMIC_CANCEL_TEXT_COLOR = "dynamicCancelTextColor";
    public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";
    public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String SPEED_RED_IMAGE_ICON = "speedRedImageIcon";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String DYNAMIC_SURE_TEXT_COLOR = "dynamicSureTextColor";
    public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
    public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    public static final String DYNAMIC_CLOSE_IMAGE_ICON = "dynamicCloseImageIcon";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String SPEED_BLUE_SUB_TEXT_COLOR = "speedBlueSubTextColor";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String DYNAMIC_VIEW_BG = "dynamicViewBg";
    public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";
    public static final String SPEED_BLUE_TEXT_COLOR = "speedBlueTextColor";
    public static final String DYNAMIC_ETA_TEXT_COLOR = "dynamicEtaTextColor";
    public static final String SPEED_RED_SUB_TEXT_COLOR = "speedRedSubTextColor";
    public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";
    /**
     * The V9 dynamic icons are keys distinct from dynamicSureTextIcon and dynamicCancelTextIcon.
     */
    public static final String DYNAMIC_SURE_TEXT_ICON_V9 = "dynamicSureTextIconV9";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String AVERAGE_SPEED_BG_RED = "average_speed_bg_red";
    public static final String AVERAGE_SPEED_BG_BLUE = "average_speed_bg_blue";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String SPEED_RED_TEXT_COLOR = "speedRedTextColor";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String SPEED_MASKVIEW_COLOR = "speedMaskviewColor";
    public static final String DYNAMIC_CANCEL_TEXT_ICON_V9 = "dynamicCancelTextIconV9";
    public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    /**
     * Mode icons come as a normal and a fast key, and the bridge keys below pair up and down, each
     * with a V2 form.
     */
    public static final String BTN_MODE_NORMAL_ICON = "btnModeNormalIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_IMG = "ful_nav_multi_route_notice_img";
    public static final String BTN_MODE_FAST_ICON = "btnModeFastIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_TXT_COLOR = "ful_nav_multi_route_notice_txt_color";
    public static final String BTN_BRIDGE_UP_ICON = "btnBridgeUpIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TAG_DRAWABLE = "ful_nav_multi_route_tag_drawable";
    public static final String BTN_BRIDGE_UP_ICON_V2 = "btnBridgeUpIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_TEXT = "ful_nav_multi_route_text";
    public static final String BTN_BRIDGE_DOWN_ICON = "btnBridgeDownIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TEXT_SELECTED = "ful_nav_multi_route_text_selected";
    public static final String BTN_BRIDGE_DOWN_ICON_V2 = "btnBridgeDownIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR = "ful_nav_multi_route_traffic_light_color";
    /**
     * BTN_MAIN_ICON sits near the end even though its V2 form is first in the list; order carries
     * no meaning, since each constant stands alone.
     */
    public static final String BTN_MAIN_ICON = "btnMainIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR_SELECTED = "ful_nav_multi_route_traffic_light_color_selected";

    /**
     * Resolves the int value registered for the given resource key.
     */
    public abstract int resolveResourceId(String resourceName, int type);

    /**
     * Delegates with type 0, so getResourceId(k) equals resolveResourceId(k, 0), and callers
     * needing another type must call the abstract method directly. What happens for a null or
     * unknown key depends on the subclass.
     */
    public int getResourceId(String resourceName) {
        return resolveResourceId(resourceName, 0);
    }

    /**
     * Returns the flag as last set by setVisible or a direct field write, and false before either.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Only stores the flag; no resolution or other work happens here.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
