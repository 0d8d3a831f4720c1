/*
 * Holds the string keys used to read values from the configuration centre, plus a set of int
 * constants named after their values, a few endpoint URLs and three mutable boolean flags. Every
 * member is public and static, so other classes read these fields directly, and any of them can
 * change the flags at run time. Nothing here reads configuration itself; callers pass the keys to
 * whatever does the lookup.
 */
package gnss;

/**
 * 配置中心key，用于读取配置
 */

public class ConfigKeys {
    /**
     * The int constants are named after their values, so several names share one value (ONE, ONE_B
     * through ONE_F are all 1; ZERO through ZERO_11 are all 0). Changing one of them does not
     * change the others.
     */
    public static final int ONE = 1;
    public static final int ZERO = 0;
    /**
     * Configuration keys are matched by exact string, so editing a key's text changes which remote
     * value is read.
     */
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final int THIRTEEN = 13;
    public static final int FOURTEEN = 14;
    public static final int FIFTEEN = 15;
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String DIDI_FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String DIDI_NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String DIDI_SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final int ONE_B = 1;
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    public static final String SAMPLE_KEY = "sample";
    public static final int ZERO_1 = 0;
    public static final int MINUS_ONE = -1;
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final String LOCSDK_ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    /**
     * GROUP_KEY and GROUP_KEY_B hold the same text, so a lookup gives the same result whichever of
     * them a caller uses.
     */
    public static final String GROUP_KEY = "group";
    /**
     * Not final and false by default: it is process-wide state that any class can flip, and every
     * later reader sees the new value.
     */
    public static boolean ENABLED_A = false;
    public static final int VALUE_5000 = 5000;
    public static final int ZERO_3 = 0;
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String MAP_LOC_DUID_SFC_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final int VALUE_20000 = 20000;
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String MAP_LOC_DUID_LOCSDK_ESKF_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    /**
     * Mutable like ENABLED_A and also false until some caller sets it.
     */
    public static boolean ENABLED_B = false;
    public static final int ZERO_4 = 0;
    public static final String LOC_SDK_VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final int VALUE_3600 = 3600;
    public static final int ZERO_5 = 0;
    public static final int VALUE_10000 = 10000;
    public static final int ZERO_6 = 0;
    public static final int ZERO_7 = 0;
    public static final int VALUE_7200 = 7200;
    public static final int MINUS_ONE_B = -1;
    public static final int ONE_C = 1;
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String GROUP_KEY_B = "group";
    /**
     * WIFICELL_COLLECTION_URL and WIFICELL_COLLECTION_URL_B use the same path on different hosts,
     * so which constant a caller uses decides where the data goes.
     */
    public static final String WIFICELL_COLLECTION_URL = "https://locstorage.map.vendor-one.example/map/loc/wificell/collection";
    public static final int ZERO_8 = 0;
    public static final int MINUS_ONE_C = -1;
    /**
     * Holds the same text as LOC_ESKF_GROUP_KEY, so both read the same configured value.
     */
    public static final String LOC_ESKF_GROUP_KEY_B = "loc_eskf_group";
    public static final int TWO = 2;
    public static final int ONE_E = 1;
    public static final int ZERO_9 = 0;
    public static final int ZERO_10 = 0;
    /**
     * The value ends with a slash, so a file name appended directly forms a path under this base.
     */
    public static final String GNSS_DATA_URL = "https://cdn.static-vendor.example/static/gnss_data/";
    public static final int ONE_D = 1;
    public static final int VALUE_600000 = 600000;
    public static final int ZERO_11 = 0;

    public static final String VDRSDK_FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    /**
     * Holds the same text as SAMPLE_TIME_KEY, so both constants address one configuration value.
     */
    public static final String SAMPLE_TIME_KEY_B = "sample_time";
    public static final String WIFICELL_COLLECTION_URL_B = "https://locstorage-map.vendor-two.example/map/loc/wificell/collection";
    public static final int TWO_B = 2;
    public static final int ZERO_2 = 0;
    public static final int ONE_F = 1;
    public static final int VALUE_3000 = 3000;
    public static final int FIVE = 5;
    public static final int TEN = 10;
    /**
     * The third mutable flag, also false until something assigns it.
     */
    public static boolean ENABLED_C = false;


}
