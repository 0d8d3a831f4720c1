/*
 * Holds only string constants, with no logic: top-level keys on the interface itself, plus four
 * nested classes that group navigation, suggestion, common and traffic-report keys. Every field is
 * a compile-time constant, so a caller has the string inlined when it is compiled, and a changed
 * value reaches that caller only after it is rebuilt.
 */
package app.track;

/**
 * 应用层的埋点key常量
 */
public interface TrackEvents {
    /**
     * Fields declared in an interface are implicitly public, static and final, so these need no
     * modifiers. The string value, not the field name, is the key, so renaming a field leaves the
     * key unchanged.
     */
    String phoneCallReport = "tracks_phone_call_report_ck"; //接听电话
    String playPhoneReport = "tracks_play_phone_report_ck";
    String startService = "tracks_start_service_ck";
    String stopServer = "tracks_stop_server_ck";
    String sensorPerformance = "tracks_c_sensor_performance";
    String heartBeatReport = "tracks_heart_beat_report_ck";
    String serverOverspeedTrigger = "tracks_server_overspeed_trigger";
    String gpsAccTrigger = "tracks_gps_acc_trigger";
    String callEndTrigger = "tracks_call_end_trigger";
    String callBeginTrigger = "tracks_call_begin_trigger";
    String joltTrigger = "tracks_jolt_tracker_trigger";
    String kopTime = "tracks_kop_time";
    /**
     * Unlike its neighbours, this value starts with tech_tracks_ rather than tracks_, so a prefix
     * match on tracks_ will not include it.
     */
    String audioPort = "tech_tracks_audio_port";//录音通道
    String httpSuccess = "tracks_http_success";
    String httpError = "tracks_http_error";
    String httpRetrySuccess = "tracks_http_retry_success";
    String httpRetryFailure = "tracks_http_retry_failure";
    String retryRequestResult = "tracks_retry_request_result_sw";
    String sensorTrackerTrigger = "tracks_sensor_tracker_trigger_ck";
    String fatigueTrigger = "tracks_fatigue_trigger"; //疲劳驾驶
    /**
     * Holds tracks_exception, a different key from CommonEvents.EXCEPTION, whose value is plain
     * exception, so the two are not interchangeable.
     */
    String exception = "tracks_exception";
    String openSafetyBizTypes = "tracks_open_safety_biz_types_sw";
    String sensorUnsupported = "tracks_sensor_unsupported"; //Sensor监听不支持上报
    String sdkStart = "tracks_sdk_start";


    /**
     * A class nested in an interface is implicitly public and static, so these constants are
     * reached as TrackEvents.NaviEvents.NAME without any instance. The values here carry no
     * tracks_ prefix.
     */
    public static class NaviEvents {
        /** 导航功能启动 */
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        /** 播报状态改变 */
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        /** 路况信息播报 */
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        public static final String CHANGE_ROAD = "change_road";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        public static final String REFRESH_ROAD = "refresh_road";

        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";

        /**
         * These six keys share the navi_end_replace_ prefix and differ only in the last word, so a
         * typo in the suffix still yields a valid-looking but different key.
         */
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        /**
         * Belongs with TRAFFIC_REPORT_REQUEST_TYPE and TRAFFIC_REPORT_SUCCESS in the
         * traffic_report_ family, while TrafficReportEvents holds only the exit key.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";

    }

    public static class SuggestEvents {

        public static final String REC_FUNC_START = "rec_func_star";

        public static final String SUG_FUNC_START = "sug_func_start";

        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";

    }

    /**
     * Keys here are short words such as shutdown or ignore, with no prefix. Before adding one,
     * check that its string is not already used in another group, since only the value tells keys
     * apart.
     */
    public static class CommonEvents {

        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";

        public static final String POP_OPT_CANCEL = "pop_opt_cancel";

        public static final String SHOW_NAVI_LINE = "show_navi_line";

        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        public static final String EXCEPTION = "exception";

        public static final String SHUTDOWN = "shutdown";

        public static final String VOLUME_CHANGE = "volume_change";

        public static final String BRIGHT_CHANGE = "bright_change";

        public static final String TELEVI_CHANGE = "televi_change";

        public static final String MAP_THEME_CHANGE = "map_theme_change";

        public static final String MAP_SCALE_CHANGE = "map_scale_change";

        public static final String CHAT_BROADCAST = "chat_broadcast";

        public static final String IGNORE = "ignore";

    }

    public static class TrafficReportEvents {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
