/*
 * Gathers the string keys, file names and small numeric constants that other code uses to look up
 * configuration entries, read or write JSON-style fields and load model files. Almost every member
 * is a static final primitive or String with a constant initializer, so Java inlines it at each
 * use site and callers must be recompiled after a change. Only pushOmegaBufferMs, tunnelUpdateMs,
 * shortWindowMs and traceTimeoutMs are non-final and can be reassigned at runtime. Several
 * differently named keys hold identical text, so lookups through them hit the same entry.
 */
package fusion;

public class ConfigKeys {
    public static final String mmDistLimitKey = "mm_dist_limit";

    public static final String netWorkStatusConfigKey = "flp_sdk_net_work_status_config";
    /**
     * These three defaults are long literals; enableDefault and mmDistLimitDefault are both 10000,
     * so the value alone does not tell them apart.
     */
    public static final long netWorkStatusConfigDefault = 90000L;
    public static final long enableDefault = 10000L;
    public static final long mmDistLimitDefault = 10000L;

    public static final String minIntervalKey = "min_interval";
    /**
     * enableKey, enableFlagKey, enableStrategyKey, enableAltKey, enableModeKey, enableValueKey,
     * enableTypeKey and enableSwitchKey all hold "enable", so each reads the same entry name
     * inside whatever configuration object is queried; editing one string changes only that
     * constant.
     */
    public static final String enableKey = "enable";
    public static final String applyVdrKey = "apply_vdr";
    public static final String phoneTypeKey = "phone_type";
    public static final String sampleTimeKey = "sample_time";
    public static final String enableFlagKey = "enable";
    /**
     * satNumKey and snrKey use mixed case ("nSatNum", "Snr") unlike the snake_case keys around
     * them; string lookups are case-sensitive, so the spelling must match exactly.
     */
    public static final String satNumKey = "nSatNum";
    public static final String snrKey = "Snr";
    public static final String continuousTunnelSatNumKey = "continuous_tunnel_nSatNum";

    public static final String readFishboneKey = "flpsdk_read_fishbone";
    public static final String filterTunnelGpsKey = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String elevatedRoadKey = "vdrsdk_elevated_road_detaction";

    public static final String locLostEskfKey = "loc_lost_eskf_output_control";
    public static final String useFusionLocKey = "flpsdk_use_fusion_loc";
    public static final String requestApolloAbKey = "flpsdk_request_apollo_ab";

    public static final String vdrLocErrorKey = "vdr_loc_error";
    public static final String vdrLocInvalidKey = "vdr_loc_invalid";
    public static final String updateGpsErrorKey = "flp_update_gps_error";
    public static final String noFusionLinkKey = "no_fusion_by_link_direction";
    public static final String noFusionVdrAngleKey = "no_fusion_by_vdr_angle";
    public static final String noFusionBearingKey = "no_fusion_by_gps_bearing";
    public static final String eskfErrorCodeKey = "pub_eskf_error_code_bt";
    public static final String timestampMismatchKey = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";

    //model names
    public static final String gpsQualityModelName = "gps_quality_flp4.model";
    /**
     * The version suffix is part of each file name, so loading through these constants finds only
     * files named exactly like this.
     */
    public static final String obsModelName = "obs_flp4.model";
    public static final String rankModelName = "rank_link_v5.model";
    public static final String recallModelName = "recall_link_v4.model";

    /**
     * There is no indexFour, so the named indices run 0, 1, 2, 3, then 5.
     */
    public static final int indexZero = 0, indexOne = 1, indexTwo = 2, indexThree = 3, indexFive = 5;

    public static final String fusionStrategyKey = "flpsdk_fusion_strategy";
    public static final String applyFusionKey = "apply_fusion";

    public static final String v3DriverStrategyKey = "flp_sdk_v3_strategy_driver";
    public static final String enableStrategyKey = "enable";
    public static final String btLocSourceKey = "didi_bt_loc_source";
    public static final String btElapsedRealtimeKey = "didi_bt_loc_elapsed_realtime";
    public static final String fixSatelliteNumKey = "didi_fix_satellite_num";
    public static final String signalLevelKey = "didi_signal_level";
    public static final String nmeaGgaHdopKey = "didi_nmea_gga_hdop";
    public static final String useBtAbsoluteLocKey = "flpsdk_use_bluetooth_absolute_loc";
    public static final String gnssShadeIdentifyKey = "flpsdk_gnss_shade_identify";
    public static final String applyLocKey = "apply_loc";


    public static final int kindZero = 0, kindOne = 1;
    /**
     * These longs are named in seconds but carry no unit themselves; a caller needing milliseconds
     * must scale them, e.g. sixtySeconds * 1000 = 60000.
     */
    public static final long tenSeconds = 10L, twentySeconds = 20L, thirtySeconds = 30L, sixtySeconds = 60L;
    public static final int levelZero = 0, levelOne = 1, levelTwo = 2, levelThree = 3;

    /**
     * Non-final, so this default of 10 * 1000 = 10000 ms can be replaced at runtime and every
     * reader sees the current value; the int product is widened to long on assignment.
     */
    public static long pushOmegaBufferMs = 10 * 1000;
    public static final String pushOmegaBufferKey = "push_omega_time_buffer";

    /**
     * Mutable default of 30 * 1000 = 30000 ms, following the same rules as pushOmegaBufferMs.
     */
    public static long tunnelUpdateMs = 30 * 1000;
    public static final String updateTunnelKey = "flpsdk_update_tunnel";

    /**
     * Mutable default of 20 * 1000 = 20000 ms; unlike its neighbours, no key constant is declared
     * next to it.
     */
    public static long shortWindowMs = 20 * 1000;

    /**
     * Mutable default of 60 * 1000 = 60000 ms, declared next to maxTraceTimeKey.
     */
    public static long traceTimeoutMs = 60 * 1000;
    public static final String maxTraceTimeKey = "max_trace_time";

    public static final String needSensorTraceKey = "is_need_sensor_trace";
    public static final String interceptKey = "is_intercept";

    public static final String startBtTransferKey = "locsdk_start_bluetooth_transfer";
    public static final String uploadBtLocStatsKey = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final String useBtRelativeTimeKey = "flpsdk_use_bt_loc_relative_time";

    public static final String locEnhanceExperimentKey = "map_loc_duid_locsdk_loc_enhance_experiment";

    public static final String findJammerKey = "locsdk_find_jammer_location_v2";

    public static final String gnssExperimentKey = "map_loc_duid_locsdk_gnss_experiment2";

    public static final String vdrBConfKey = "vdr_b_conf";
    public static final String vdrBKey = "vdr_b";
    public static final String gnssAbsThresholdKey = "gnss_absolute_threshold_value";
    public static final String gnssRelThresholdKey = "gnss_relative_threshold_value";
    public static final String gnssRelLineAngleKey = "gnss_relative_line_angle";
    public static final String gnssRelChangeIntervalKey = "gnss_relative_change_interval";
    public static final String gnssInfoValidTimeKey = "gnss_info_valid_time";

    public static final String sensorTraceTestKey = "flpsdk_sensor_trace_for_test";
    public static final String gpsKey = "gps";
    public static final String normalMaxIntervalKey = "normal_max_interval";
    public static final String fusionMaxIntervalKey = "fusion_max_interval";
    public static final String normalMinIntervalKey = "normal_min_interval";
    public static final String fusionMinIntervalKey = "fusion_min_interval";
    public static final String gpsOutTunnelKey = "flp_sdk_gps_out_tunnel";

    public static final String newBadGpsKey = "flp_sdk_new_bad_gps";
    public static final String filterSpeedMaxKey = "FILTER_SPEED_MAX";
    public static final String filterAngleMaxKey = "FILTER_ANGLE_MAX";
    public static final String filterHdopMaxKey = "FILTER_HDOP_MAX";
    public static final String successIntervalKey = "success_time_interval";
    public static final String failIntervalKey = "fail_time_interval";
    public static final String filterCountMaxKey = "FILTER_COUNT_MAX";
    public static final String locLineCountKey = "LOC_LINE_COUNT";
    public static final String locLineAngleMaxKey = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String enableAltKey = "enable";

    public static final String filterGpsUsingBtLocKey = "flpsdk_filter_gps_using_bt_loc";

    public static final String enableModeKey = "enable";
    public static final String useLocInTunnelKey = "flp_use_loc_in_tunnel";
    public static final String useLocExitingTunnelKey = "flp_use_loc_exiting_tunnel";

    public static final String vdrStaticKey = "vdr_static";
    public static final String stgKey = "stg";

    public static final String vdrFilterBadGpsKey = "didi_vdr_filter_bad_gps";

    /**
     * groupKey and groupName are two names for the same text "group".
     */
    public static final String groupKey = "group", groupName = "group";
    public static final String fusedKey = "fused";
    /**
     * Short field names such as "acy", "spd" and "ts" have to match the writer's spelling exactly,
     * or the field is not found.
     */
    public static final String accuracyKey = "acy";
    public static final String qualityKey = "quality";
    public static final String speedKey = "spd";
    public static final String latKey = "lat", lonKey = "lon";
    public static final String tsKey = "ts";
    public static final String identifyTimeKey = "identify_time";

    public static final String enableValueKey = "enable";
    public static final String accLimitKey = "acc_limit";

    public static final String enableTypeKey = "enable";
    public static final String dirKey = "dir";
    public static final String timeMsKey = "time_ms";

    /**
     * Single-character tokens matching JSON punctuation, together with the brackets below, for
     * building or scanning such text by hand.
     */
    public static final String openBrace = "{";
    public static final String closeBrace = "}";
    public static final String colonSep = ":";
    public static final String commaSep = ",";

    public static final String openBracket = "[", closeBracket = "]";

    /**
     * Values in seconds by their names: 60, 120 and 150.
     */
    public static final long oneMinute = 60L, twoMinutes = 120L, oneFiftySeconds = 150L;

    public static final long fifteenUnit = 15L, tenUnit = 10L, twentyUnit = 20L;

    public static final String nlpRequestConfigureKey = "flpsdk_nlp_request_configure";

    /**
     * 14 hours expressed in seconds: 14 * 3600 = 50400.
     */
    public static final long fourteenHoursSeconds = 50400L;

    public static final int sourceZero = 0, sourceOne = 1;

    public static final String enableSwitchKey = "enable";

    public static final int tierTwo = 2, tierFour = 4;

    /**
     * The type codes skip 9 and 10: typeEight is followed by typeEleven, so no named constant
     * covers those values.
     */
    public static final int typeZero = 0, typeOne = 1, typeTwo = 2, typeThree = 3, typeFour = 4, typeFive = 5,
            typeSix = 6, typeSeven = 7, typeEight = 8, typeEleven = 11, typeTwelve = 12, typeThirteen = 13,
            typeFourteen = 14, typeFifteen = 15, typeSixteen = 16;

    public static final int statusZero = 0, statusOne = 1, statusTwo = 2, statusThree = 3, statusFour = 4;

    /**
     * Byte codes from -1 to 4, all within the byte range of -128..127.
     */
    public static final byte codeNegOne = -1, codeZero = 0, codeOne = 1, codeTwo = 2, codeThree = 3, codeFour = 4;

    /**
     * 2 hours expressed in seconds: 2 * 3600 = 7200.
     */
    public static final long twoHoursSeconds = 7200;
}
