package app.track;

/**
 * 应用层的埋点key常量
 */
public interface TrackEvents {
    /**
     * Fields of an interface are implicitly public static final.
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
    String audioPort = "tech_tracks_audio_port";//录音通道
    /**
     * The string is the key that gets reported, so renaming a field is safe but editing its value
     * changes the event key.
     */
    String httpSuccess = "tracks_http_success";
    String httpError = "tracks_http_error";
    String httpRetrySuccess = "tracks_http_retry_success";
    String httpRetryFailure = "tracks_http_retry_failure";
    String retryRequestResult = "tracks_retry_request_result_sw";
    String sensorTrackerTrigger = "tracks_sensor_tracker_trigger_ck";
    String fatigueTrigger = "tracks_fatigue_trigger"; //疲劳驾驶
    String exception = "tracks_exception";
    String openSafetyBizTypes = "tracks_open_safety_biz_types_sw";
    String sensorUnsupported = "tracks_sensor_unsupported"; //Sensor监听不支持上报
    String sdkStart = "tracks_sdk_start";
}
