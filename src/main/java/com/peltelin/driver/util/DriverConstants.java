/*
 * Holds shared compile-time constants: numeric sentinels, limits, bare numeric codes, a file name
 * and string keys. Interface fields are implicitly public, static and final, so any class can read
 * them, or implement the interface to use them unqualified. Since they are compile-time constants,
 * callers inline the values, so a changed value needs those callers recompiled.
 */
package com.peltelin.driver.util;

public interface DriverConstants {

    int NO_VALUE = -1;
    int ONE_VALUE = 1;
    /**
     * Aliases ONE_VALUE, so it equals 1 and follows any change to ONE_VALUE.
     */
    int STATE_ON = ONE_VALUE;
    int RETRY_COUNT = 3;
    int ZERO_VALUE = 0;
    int LIMIT_10 = 10;
    int LIMIT_100 = 100;
    String EMPTY_STRING = "";

    /**
     * Each name repeats its own value, so changing a value here would leave its name misleading.
     */
    int CODE_283 = 283;
    int CODE_260 = 260;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_312 = 312;
    int CODE_313 = 313;
    int CODE_450 = 450;
    int CODE_258 = 258;

    String DEV_CONFIG_FILE = "udache_dev.txt";
    String NEW_ORDER_PARAMS_KEY = "params_new_order";
    String END_CHARGE_RESPONSE_KEY = "params_end_charge_response";
    String TTS_PARAMS_KEY = "params_tts";
    String PAY_TYPE_TEXT_KEY = "params_pay_type_txt";
    String MSG_KEY = "params_msg";
    String SCENE_KEY = "params_scene";

    String SHOW_DIALOG_CARD_KEY = "show_dialog_card";
    String PAY_MSG = "msg_pay";
    String PARAMS_PAY_STATUS_KEY = "params_pay_status";
    String RUNNING_ORDER_RESULT_PARAM_KEY = "param_running_order_result";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String ANNOUNCE_ACTION_MSG = "msg_action_announce";
    String TRAVEL_ID_KEY = "params_travel_id";
    String ORDER_TYPE_KEY = "params_order_type";
    String OIDS_KEY = "params_oids";
    String EXTRA_PROTOBUF_BYTES_KEY = "msg_extra_protobuf_bytes";
    String PARAMS_OID_KEY = "params_oid";
    String PUSH_IP_KEY = "push_ip";
    String PUSH_PORT_KEY = "push_port";
    String PARAMS_GOPICK_NEW_ORDER_KEY = "params_gopick_new_order";
    /**
     * Unlike the neighbouring keys, this value is upper case and identical to its own name.
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String SERV_STANDARD_URL_KEY = "serv_standard_url";
    String API_URL_KEY = "api_url";
    String API_V2_URL_KEY = "api_v2_url";
    String PASSPORT_URL_KEY = "passport_url";
    String API_V2_OTHER_URL_KEY = "api_v2_other_url";
    String FEE_DETAIL_URL_KEY = "fee_detail_url";
    String COLLECT_INFO_KEY = "param_collect_info";
}
