/*
 * Shared constants for the reporting flow: form hints, numeric codes kept as strings, broadcast
 * and extra-key names, endpoint URLs, package names, retry counts and timeouts. Several fields are
 * public static but not final, so any code can reassign them at run time and every later reader
 * sees the new value. Constants that share a value compare equal with equals, so callers cannot
 * tell them apart by value.
 */
package pp;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {

    /**
     * Codes is a non-static inner class, yet its compile-time constant fields can still be read as
     * Codes.CODE_A without an instance.
     */
    public class Codes{
        public static final String CODE_A = "362";
        public static final String CODE_B = "310";
    }

    /**
     * Full-width parentheses around the Chinese words for required and optional.
     */
    public static  final String REQUIRED_HINT = "（必填）";
    public static final String OPTIONAL_HINT = "（选填）";
    public static final String FLAG_ONE = "1";
    public static final String FLAG_TWO = "2";
    /**
     * Aliases: CODE_ONE and CODE_TWO take their values from FLAG_ONE and FLAG_TWO, so changing a
     * flag changes the matching code.
     */
    public static final String CODE_ONE = FLAG_ONE;
    public static final String CODE_TWO = FLAG_TWO;
    public static final String CODE_FOUR = "4";
    public static final String CODE_SIX = "6";
    public static final String CODE_EIGHT = "8";
    public static final String CODE_NINE = "9";
    public static final String CODE_SEVEN = "7";
    public static final String CODE_TWENTY = "20";
    public static final String STATE_ZERO = "0";
    public static final String STATE_ONE = "1";
    public static final String STATE_TWO = "2";
    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_FIVE = "5";
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String STATUS_THREE = "3";

    /**
     * The sender and the receiver must use the same action or key string, so renaming it on one
     * side breaks the link.
     */
    public static final String ITEM_DATA_KEY = "one_key_report_item_data";
    public static final String NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String NOTIFY_RESULT_ACTION = "one_key_report_notify_result";


    /**
     * Not final, unlike the keys around it, so these key names can be reassigned at run time.
     */
    public static String REPORT_IMEI_KEY = "report_imei_key";//imei:设备号

    public static String REPORT_ORDER_ID_KEY = "report_order_id_key";//订单id

    public static String REPORT_ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";//业务名

    public static String REPORT_ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";//业务id


    public static String REPORT_USER_TYPE_KEY = "report_user_type_key";//用户类型

    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";

    public static final String REPORT_MORE_MESSAGE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    public static final String  LEVEL_THREE= "3";
    public static final String  LEVEL_FOUR = "4";

    public static final String DETAIL_CLOSE_ACTION = "event_detail_dialog_close_action";

    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";

    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_POI_DESCRIPTION_INFO_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";//更多数据  语音
    public static final String PASS_TO_REPORT_LIST_DIALOG_INFO_KEY = "pass_to_report_list_dialog_info_key";//更多数据 传递到问题上报弹窗
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";//更多数据  相册
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";
    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";

    /**
     * SGSU_URL, DEL_POI and ADD_POI hold the same string, so a URL compared against any one of
     * them matches all three.
     */
    public static final String SGSU_URL  = "https://places.example";


    //POI
    public static final String DEL_POI  = "https://places.example";
    public static final String UPDATE_POI = "https://places.example/sugreport";
    public static final String ADD_POI = "https://places.example";
    public static final String QUERY_POI = "https://places.example/poiservice";
    public static final String REPORT_HISTORY_URL = "https://places.example/reporthistory";

    //Traffic
    public static final String E = "https://places.example/trafficevent";
    /**
     * A single excluded code kept apart from EXCLUDED_CODES below, which is built from Codes.
     */
    public static final String EXCLUDED_TAG_CODE = "30000";

    public static final String ERC_URL = "https://events.example";
    public static final String API_URL = "https://gateway.example";

    /**
     * Arrays.asList returns a fixed-size list backed by an array, so set works but add and remove
     * throw UnsupportedOperationException; final only fixes the reference.
     */
    public static final List<String> EXCLUDED_CODES = Arrays.asList(Codes.CODE_A,Codes.CODE_B);


    public static final String MODE_TWO = "2";

    /**
     * Mode and stage values are mutable ints, while MODE_TWO and MODE_ONE_STR are strings, so
     * compare the ints with == and the strings with equals.
     */
    public static int MODE_ZERO = 0;
    public static int MODE_ONE = 1;

    public static int STAGE_TWO = 2;
    public static final String MODE_ONE_STR = "1";

    /**
     * Negative error codes, also mutable ints.
     */
    public static int ERROR_NINE = -9;
    public static int ERROR_TEN = -10;
    public static int ERROR_ELEVEN = -11;


    /**
     * A mutable process-wide switch that starts false; any assignment affects every later reader.
     */
    public static boolean FLAG_SKIP = false;


    public static final String PACKAGE_MINI_PASSENGER = "com.didi.mini.passenger";

    public static final String PACKAGE_SUPERVISE = "com.didichuxing.supervise";


    public static final String UNITY_URL = "https://ecology.example/";

    public static final String BRIDGE_URL = "https://pages.example/";

    //Dlp
    public static final String DLP_URL = "https://routes.example";

    public static final String MRNBPP = "50001";
    public static final String USER_CANCEL = "19000";
    public static final String EMERGENCY = "51001";
    public static final String BARGAIN_SHARE = "51002";

    public static final String VIDEO_DETAIL_URL = "/new";
    public static final String VIDEO_UPDATE_URL = "/modify";

    public static final String LIVE_VIEW_BROADCAST_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_BROADCAST_TOAST_CONTENT = "live_view_broadcast_toast_content";
    public static final String LIVE_VIEW_BROADCAST_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String PACKAGE_ONEKEY= "com.didi.sdk.onekey_report";
    public static final String CLICK_ACTION = "one_key_report_click_action";
    public static final String CLICK_DIALOG_DATA_KEY = "one_key_report_click_dialog_data";

    /**
     * 1000 ms is one second.
     */
    public static final int TIME_THRESHOLD_MS = 1000;

    /**
     * PACKAGE_GSUI_A and PACKAGE_GSUI_B are the same string, so a check against either matches the
     * same package.
     */
    public static final String PACKAGE_GSUI_A = "com.sdu.didi.gsui";
    public static final String PACKAGE_GSUI_B = "com.sdu.didi.gsui";
    public static final String PACKAGE_PSNGER = "com.sdu.didi.psnger";

    public static final String ONE_KEY_REPORT_BAMAI = "ONE_KEY_REPORT_BAMAI";

    public static final String SOFA_DRIVER_TAG = "sofa_onekey_report_driver";

    //弹窗事件finish广播
    public static String POPUP_FINISH_BROADCAST = "popup_dialog_more_info_finish_broadcast";
    //更多页面请求返回finish广播
    public static String RESPONSE_FINISH_BROADCAST = "one_key_report_response_finish_broadcast";
    //在更多页面kill自己广播
    public static String POPUP_KILL_SELF_BROADCAST = "popup_dialog_more_info_kill_self_broadcast";


    public static final String JPGTAG = "1";
    public static final String TEXTTAG = "2";

    public static final String ERRCODE = "51003";


    /**
     * Mutable request codes; two callers that end up with the same value cannot be told apart by
     * it.
     */
    public static int REQUEST_CODE_A = 10000;
    public static int REQUEST_CODE_B = 21000;

    public static boolean DEBUG_FLAG = false;


    public static final String SHUNFENGCHE_TAG = "onekey_report_shunfengche_Android";

    public static final String CLOSE_ACTION = "one_key_report_close_action";


    /**
     * Retry counts: A and B are 3, C is 2, and all of them can be changed at run time.
     */
    public static int RETRY_COUNT_A = 3;

    public static int RETRY_COUNT_B = 3;

    public static int RETRY_COUNT_C = 2;


    public static String H5_DETAIL_TAG = "OneKeyReport_UseH5Detail_Android";

    public static boolean DEFAULT_ENABLED = true;

    /**
     * TIMEOUT_MILLIS is the int 300, while TIMEOUT_MILLIS_TEXT is the separate string "60000" (60
     * seconds), which must be parsed before use as a number.
     */
    public static int TIMEOUT_MILLIS = 300;

    public static String TIMEOUT_MILLIS_TEXT = "60000";
}
