/*
 * Groups event-name string keys into nested classes by feature area. Each value is the snake_case
 * form of its field name; for example, naviEndReplaceCancel is "navi_end_replace_cancel".
 */
package app.support;

public class AppEvents {
    /**
     * Holds only the report-exit key; the traffic report success, type and position keys are in
     * NaviEvents.
     */
    public static class TrafficEvents {
        /**
         * 取消上报
         */
        public static final String trafficReportExit = "traffic_report_exit";
    }

    /**
     * Keys for suggestion and recommendation features; the field name recFuncStar and its value
     * both end in "star", not "start".
     */
    public static class SugEvents {
        public static final String sugFuncStart = "sug_func_start";
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String recFuncStar = "rec_func_star";
    }

    /**
     * Navigation keys covering voice, traffic, view mode, route switching, end-point replacement
     * and broadcasts; the six end-replace keys share one prefix and differ only in their last
     * word.
     */
    public static class NaviEvents {
        public static final String turnOnVoiceSquare = "turn_on_voice_square";
        /**
         * 进入导航
         */
        public static final String naviFuncStart = "navi_func_start";
        /**
         * 取消导航
         */
        public static final String naviFuncStop = "navi_func_stop";
        /**
         * 路况上报成功
         */
        public static final String trafficReportSuccess = "traffic_report_success";
        /**
         * The type and position keys share the "traffic_report_request_" prefix and have no
         * comment of their own.
         */
        public static final String trafficReportRequestType = "traffic_report_request_type";
        public static final String trafficReportRequestPosition = "traffic_report_request_position";
        /**
         * 开启实时路况
         */
        public static final String naviTrafficOn = "navi_traffic_on";
        /**
         * 关闭实时路况
         */
        public static final String naviTrafficOff = "navi_traffic_off";
        /**
         * 开启声音
         */
        public static final String naviVoiceOn = "navi_voice_on";
        /**
         * 关闭声音
         */
        public static final String naviVoiceOff = "navi_voice_off";
        public static final String naviVoiceMax = "navi_voice_max";
        /**
         * Switching the view has its own key here, while full and partial view display use
         * naviViewFull and naviViewPart.
         */
        public static final String naviViewSwitch = "navi_view_switch";
        /**
         * 全览模式展示
         */
        public static final String naviViewFull = "navi_view_full";
        public static final String naviModeSwitch = "navi_mode_switch";
        public static final String naviRouteSwitch = "navi_route_switch";
        public static final String naviPoiFuncStart = "navi_poi_func_start";
        public static final String edaFuncStart = "eda_func_start";
        /**
         * 预估到达时间功能点击事件
         */
        public static final String etaFuncStart = "eta_func_start";
        public static final String naviPositionCorrect = "navi_position_correct";
        public static final String changeRoad = "change_road";
        public static final String refreshRoad = "refresh_road";
        public static final String naviEndReplaceSingle = "navi_end_replace_single";
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";
        public static final String naviEndReplaceNull = "navi_end_replace_null";
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";
        /**
         * The two broadcast keys differ only in their last word, next versus change.
         */
        public static final String naviBroadcastNext = "navi_broadcast_next";
        public static final String naviBroadcastChange = "navi_broadcast_change";
        /**
         * 发送路况播报
         */
        public static final String roadConditionBroadcast = "road_condition_broadcast";
        public static final String naviViewPart = "navi_view_part";
    }

    /**
     * Keys that do not belong to another group, such as device settings, pop-up choices, map
     * changes and error reports.
     */
    public static class MiscEvents {
        public static final String chatBroadcast = "chat_broadcast";
        public static final String televiChange = "televi_change";
        public static final String brightChange = "bright_change";
        public static final String volumeChange = "volume_change";
        public static final String shutdown = "shutdown";
        /**
         * 气泡弹窗取消事件
         */
        public static final String popOptCancel = "pop_opt_cancel";
        /**
         * 气泡弹窗确认事件
         */
        public static final String popOptConfirm = "pop_opt_confirm";
        public static final String showNaviLine = "show_navi_line";
        /**
         * 网络不可用异常事件
         */
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        /**
         * 异常上报
         */
        public static final String exception = "exception";
        public static final String mapThemeChange = "map_theme_change";
        /**
         * 地图缩放等级变化
         */
        public static final String mapScaleChange = "map_scale_change";
        /**
         * Like every key here, this is just a string value; the class holds no logic about how an
         * event is handled.
         */
        public static final String ignore = "ignore";
    }
}
