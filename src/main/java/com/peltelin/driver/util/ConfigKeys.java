/*
 * Holds shared constants: string keys for configuration values, intent or bundle parameters and
 * messages, a set of integer codes, and one file name. Being an interface, its fields are
 * implicitly public static final, so callers read them as ConfigKeys.X or inherit them by
 * implementing it.
 */
package com.peltelin.driver.util;

public interface ConfigKeys {

    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    String API_URL = "api_url";

    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    /**
     * Unlike the other keys, this value is upper case, so lookups must use the constant rather
     * than a lower-case literal.
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String PARAMS_OID = "params_oid";
    String PARAMS_MSG = "params_msg";

    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    String MSG_PAY = "msg_pay";
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";

    String PARAMS_OIDS = "params_oids";
    String PARAMS_TTS = "params_tts";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAM_COLLECT_INFO = "param_collect_info";

    // NewOrder
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";

    String PASSPORT_URL = "passport_url";

    String API_V2_URL = "api_v2_url";

    String API_V2_OTHER_URL = "api_v2_other_url";

    String FEE_DETAIL_URL = "fee_detail_url";

    int CODE_3 = 3;
    int CODE_260 = 260;
    int CODE_100 = 100;
    int CODE_258 = 258;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_313 = 313;

    int CODE_283 = 283;
    int CODE_312 = 312;
    int CODE_450 = 450;

    String EMPTY_STRING = "";

    int CODE_10 = 10;
    /**
     * CODE_1 and ONE hold the same value, so comparisons against either match the same input.
     */
    int CODE_1 = 1;
    int ZERO = 0;
    int ONE = 1;

    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String SHOW_DIALOG_CARD = "show_dialog_card";

    String PARAMS_TRAVEL_ID = "params_travel_id";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_SCENE = "params_scene";


    int NEGATIVE_ONE = -1;

    String SERV_STANDARD_URL = "serv_standard_url";

    String EXTRA_BUNDLE_KEY = "extra_bundle_key";
    String EXTRA_PARAMS = "extra_params";
    /**
     * A file name rather than a lookup key, kept alongside the keys.
     */
    String DEV_CONFIG_FILE = "udache_dev.txt";

}
