/*
 * Holds shared constants for the report feature: package names, service base URLs, action and key
 * strings, scene and option codes, delays, timeouts and retry counts. The static final strings and
 * primitives are fixed and copied into the code that uses them at compile time. The plain static
 * fields can be reassigned by any code at runtime, and every later reader then sees the new value.
 * The nested ReportCodes class supplies the values that fill CITY_CODES.
 */
package report.config;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {


    /**
     * Android application package names; GSUI_PACKAGE and GSUI_PACKAGE_B hold identical text, so a
     * comparison against either gives the same result.
     */
    public static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String GSUI_PACKAGE_B = "com.sdu.didi.gsui";
    public static final String ONEKEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    /**
     * SUG report endpoint. It lives under the same host as POI_HOST_URL, so a host change must be
     * made here as well.
     */
    public static final String SUG_REPORT_URL = "https://poi.map.sample-corp.example/sugreport";

    /**
     * Label texts in full-width parentheses: LABEL_FIRST reads as optional and LABEL_SECOND as
     * required.
     */
    public static final String LABEL_FIRST = "（选填）";
    public static final String LABEL_SECOND = "（必填）";

    /**
     * Action and data-key names for the one-key report flow. A sender and a receiver match only
     * when both use exactly this text, so change a value only together with every place that uses
     * it.
     */
    public static final String NOTIFY_RESULT_ACTION = "one_key_report_notify_result";
    public static final String ONE_KEY_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_CLICK_ACTION = "one_key_report_click_action";
    public static final String ONE_KEY_CLOSE_ACTION = "one_key_report_close_action";
    public static final String ONE_KEY_ITEM_DATA_KEY = "one_key_report_item_data";
    public static final String ONE_KEY_CLICK_DIALOG_DATA_KEY = "one_key_report_click_dialog_data";
    public static final String EVENT_DETAIL_CLOSE_ACTION = "event_detail_dialog_close_action";
    public static final String SOFA_DRIVER_REPORT_ACTION = "sofa_onekey_report_driver";

    /**
     * DELAY_MS is final, while DELAY_SHORT starts at 300 but is not final and can be changed at
     * runtime.
     */
    public static final int DELAY_MS = 1000;
    public static int DELAY_SHORT = 300;

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. The list therefore always holds exactly two entries.
     */
    public static final List<String> CITY_CODES = Arrays.asList(ReportCodes.CODE_362, ReportCodes.CODE_310);

    /**
     * These keys are not final, so reassigning one changes the key that every later reader gets.
     */
    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String IMEI_KEY = "report_imei_key";

    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

    public static final String MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    public static final String MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";
    public static final String MORE_MESSAGE_REPORTED_ID_KEY = "report_more_message_reported_id_key";

    /**
     * Mutable flag and status codes. Any code can overwrite them, so a read returns the latest
     * assignment, which is not necessarily the value shown here.
     */
    public static boolean NEW_FLOW_FLAG = false;
    public static int CODE_MINUS_NINE = -9;
    public static int CODE_MINUS_TEN = -10;
    public static int CODE_MINUS_ELEVEN = -11;
    public static int CODE_ZERO = 0;
    public static int CODE_ONE = 1;
    public static int CODE_TWO = 2;
    /**
     * COUNT_TWENTY is text, not a number, so arithmetic needs a parse first; for example,
     * Integer.parseInt gives 20.
     */
    public static final String COUNT_TWENTY = "20";

    /**
     * Both retry counts start at 3 and are not final, so each can be changed independently at
     * runtime.
     */
    public static int RETRY_COUNT = 3;
    public static int RETRY_COUNT_B = 3;
    /**
     * POI_HOST_URL, POI_ROOT_URL and POI_BASE_URL share one value, and the trafficevent,
     * reporthistory and poiservice URLs build on that host, so a host change has to be made in
     * each field.
     */
    public static final String POI_HOST_URL = "https://poi.map.sample-corp.example";
    public static final String TRAFFIC_EVENT_URL = "https://poi.map.sample-corp.example/trafficevent";
    public static final String REPORT_HISTORY_URL = "https://poi.map.sample-corp.example/reporthistory";
    public static final String POI_SERVICE_URL = "https://poi.map.sample-corp.example/poiservice";
    public static final String API_URL = "https://api.map.ride-corp.example";
    public static final String ECO_MAP_URL = "https://eco-map.sample-corp.example/";
    public static final String LAMBDA_URL = "https://lambda.sample-corp.example/";
    public static final String DOLPHIN_URL = "https://dolphin-map.sample-corp.example";
    public static final String ERC_URL = "https://erc.map.sample-corp.example";
    public static final String POI_ROOT_URL = "https://poi.map.sample-corp.example";
    public static final String POI_BASE_URL = "https://poi.map.sample-corp.example";
    /**
     * Report scene identifiers are kept as strings, so compare them with equals, not as numbers.
     */
    public static final String REPORT_SCENE_51001 = "51001";
    public static final String REPORT_SCENE_51002 = "51002";
    public static final String REPORT_SCENE_51003 = "51003";
    public static final String REPORT_SCENE_50001 = "50001";
    public static final String REPORT_SCENE_19000 = "19000";
    public static final String REPORT_SCENE_30000 = "30000";
    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";
    public static final String BAMAI_SOURCE = "ONE_KEY_REPORT_BAMAI";
    public static final String SHUNFENGCHE_SOURCE = "onekey_report_shunfengche_Android";
    /**
     * Several scene-type and option constants share the same text; for example, SCENE_TYPE_A and
     * SCENE_TYPE_C are both "2". An equals comparison cannot tell such pairs apart.
     */
    public static final String SCENE_TYPE_A = "2";
    public static final String SCENE_TYPE_B = "1";
    public static final String SCENE_TYPE_C = "2";
    public static final String SCENE_TYPE_D = "1";
    public static final String SCENE_TYPE_E = "1";
    public static final String OPTION_ZERO = "0";
    public static final String OPTION_ZERO_B = "0";
    public static final String OPTION_ONE = "1";
    public static final String OPTION_ONE_B = "1";
    public static final String OPTION_ONE_C = "1";
    public static final String OPTION_ONE_D = "1";
    public static final String OPTION_TWO = "2";
    public static final String OPTION_TWO_B = "2";
    public static final String OPTION_TWO_C = "2";
    public static final String OPTION_TWO_D = "2";
    public static final String OPTION_TWO_E = "2";
    public static final String OPTION_THREE = "3";
    public static final String OPTION_THREE_B = "3";
    public static final String OPTION_THREE_C = "3";
    public static final String OPTION_FOUR = "4";
    public static final String OPTION_FOUR_B = "4";
    public static final String OPTION_FIVE = "5";
    public static final String OPTION_SIX = "6";
    public static final String OPTION_SEVEN = "7";
    public static final String OPTION_EIGHT = "8";
    public static final String OPTION_NINE = "9";
    /**
     * Each path starts with a slash, so it can be appended to a base without a trailing slash,
     * such as POI_BASE_URL. ECO_MAP_URL and LAMBDA_URL already end in one.
     */
    public static final String PATH_NEW = "/new";
    public static final String PATH_MODIFY = "/modify";
    public static final String MORE_INFO_SHOW_KEY = "more_info_show_info_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_POI_DESC_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_MAP_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String PASS_TO_REPORT_LIST_KEY = "pass_to_report_list_dialog_info_key";

    /**
     * The timeouts are not final, so a value read once and cached will miss later runtime changes.
     */
    public static int TIMEOUT_MS = 10000;
    public static int TIMEOUT_LONG_MS = 21000;
    public static boolean ENABLE_FLAG = false;

    /**
     * These action names are not final; if one is reassigned, a sender and a receiver that read it
     * at different times no longer match.
     */
    public static String POPUP_FINISH = "popup_dialog_more_info_finish_broadcast";
    public static String POPUP_RESPONSE = "one_key_report_response_finish_broadcast";
    public static String POPUP_KILL_SELF = "popup_dialog_more_info_kill_self_broadcast";

    public static int RETRY_LIMIT = 2;

    public static String H5_DETAIL_SOURCE = "OneKeyReport_UseH5Detail_Android";

    public static boolean FEATURE_FLAG = true;

    /**
     * The interval is held as text: Long.parseLong turns it into 60000, and like the other
     * non-final fields it can be reassigned.
     */
    public static String INTERVAL_MS_STR = "60000";

    /**
     * An inner, non-static class, but its compile-time String constants are read without an
     * instance, as ReportCodes.CODE_362, which is how CITY_CODES uses them.
     */
    public class ReportCodes {
        public static final String CODE_362 = "362";
        public static final String CODE_310 = "310";
    }
}
