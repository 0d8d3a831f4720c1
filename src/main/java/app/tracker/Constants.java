/*
 * Gathers the string keys, file and database names, and numeric codes the tracker uses, grouped
 * into nested interfaces whose fields are implicitly public static final. Many groups hold bare
 * numbers named only by their value, so their meaning lies in the code that compares against them.
 * For preference keys and database names, changing a value loses access to data saved under the
 * old one. DriverInfo appends the SP_KEY_DRIVER_* keys to a driver id before passing them to
 * PrefKeys.create, so each driver gets separate entries.
 */
package app.tracker;

/**
 * 应用常量
 */
public class Constants {

    // SharedPreferences相关
    public static final String SP_KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";  // 司机坐标关键字
    public static final String SP_KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";        // 司机国家关键字
    public static final String SP_KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";  // 预警数据版本关键字
    public static final String SP_KEY_WARN_DATA = "SP_KEY_WARN_DATA";                  // 预警数据关键字

    public static final String DEVICE_ID_FILE = "device_id.txt";       // 设备ID文件
    public static final String DEVICE_ID_KEY = "device_id";            // 设备ID关键字
    public static final String SDK_VERSION = "CJ-1.0.0";               // SDK版本号
    public static final String NO_VALUE = "-1";                        // 无效值

    // 数据库相关
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";  // 设备ID列名
    /**
     * Slashes at both ends let this go between a directory and a file name without adding
     * separators.
     */
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";

    /**
     * It starts with a dot, so appending it to a package name gives a dotted authority string.
     */
    public static final String PROVIDER_AUTHORITY_SUFFIX = ".provider.securitytracker.deviceid";

    // 编码格式
    public static final String ENCODING_UTF_8 = "UTF-8";

    // SP存储名
    public static final String SP_DRIVER_NAME = "SP_DRIVER_NAME";
    /**
     * The SP_* names are storage names, separate from the SP_KEY_* keys. Each one's value equals
     * its constant name.
     */
    public static final String SP_CALL_RECORD = "SP_CALL_RECORD";
    public static final String SP_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String SP_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String SP_EVENT_PHONE = "SP_EVENT_PHONE";

    /**
     * The value differs from the constant name, so search by the value when looking for stored
     * entries.
     */
    public static final String SP_KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";

    /**
     * 状态码
     */
    public interface StatusCodes {
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
    }

    /**
     * 方式码
     */
    public interface ModeCodes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    /**
     * 事件类型
     */
    public interface EventTypes {
        /**
         * Values jump from 4 to 9. Nothing here is defined for 5 to 8.
         */
        int TYPE_ZERO = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int TYPE_NINE = 9;
    }

    /**
     * 重试限制
     */
    public interface RetryLimits {
        /**
         * TIMEOUT_MILLIS is in milliseconds, so 5000 is five seconds.
         */
        int BATCH_SIZE = 10;
        int RETRY_COUNT = 3;
        int TIMEOUT_MILLIS = 5000;
    }

    /**
     * 缓存限制
     */
    public interface CacheLimits {
        /**
         * The negative limits are the same size as MAX_CACHE_SIZE and MIN_CACHE_SIZE, with the
         * sign flipped.
         */
        int NEGATIVE_LIMIT_LOW = -200;
        int NEGATIVE_LIMIT_HIGH = -100;
        int ZERO_LIMIT = 0;
        int MAX_CACHE_SIZE = 200;
        int MIN_CACHE_SIZE = 100;
    }

    /**
     * 选项码
     */
    public interface OptionCodes {
        /**
         * This group adds -1 and -2 to the non-negative options 0 to 4.
         */
        int OPTION_ZERO = 0;
        int OPTION_ONE = 1;
        int OPTION_TWO = 2;
        int OPTION_THREE = 3;
        int OPTION_FOUR = 4;
        int OPTION_MINUS_1 = -1;
        int OPTION_MINUS_2 = -2;
    }

    /**
     * 结果码
     */
    public interface ResultCodes {
        /**
         * RESULT_MINUS_ONE is the only negative result code.
         */
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
        int RESULT_MINUS_ONE = -1;
    }

    /**
     * 阶段码
     */
    public interface PhaseCodes {
        int PHASE_ONE = 1;
        int PHASE_TWO = 2;
        int PHASE_THREE = 3;
    }

    /**
     * 标志码
     */
    public interface FlagCodes {
        int FLAG_ZERO = 0;
        int FLAG_ONE = 1;
        int FLAG_TWO = 2;
        int FLAG_THREE = 3;
        int FLAG_FOUR = 4;
        int FLAG_FIVE = 5;
    }

    /**
     * 数据库名称
     */
    public interface DbNames {
        /**
         * These are two separate database names, so data in one is not visible through the other.
         */
        String REQUESTS_DB_NAME = "security_tracker_requests";        // 请求数据库名称
        String DATABASE_NAME = "security_tracker_database";    // 主要数据库名称
    }

    /**
     * MMKV名称
     */
    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";    // MMKV存储名称
    }

    /**
     * 功能标志及配置键
     */
    public interface FeatureFlags {
        /**
         * FLAG_1 to FLAG_1024 are successive powers of two, so they can be OR-ed into one int and
         * tested with a mask. Example: FLAG_4 | FLAG_32 is 36, and 36 & FLAG_32 is non-zero.
         */
        int FLAG_1 = 1;
        int FLAG_2 = 2;
        int FLAG_4 = 4;
        int FLAG_8 = 8;
        int FLAG_16 = 16;
        int FLAG_32 = 32;
        int FLAG_64 = 64;
        int FLAG_128 = 128;
        int FLAG_256 = 256;
        int FLAG_512 = 512;
        int FLAG_1024 = 1024;
        /**
         * This has the same value as FLAG_32, so a mask test cannot tell the two apart.
         */
        int FLAG_32_ALIAS = 32;
        /**
         * ENABLED, SWITCH_ON and DEFAULT_ON all equal 1, the same as FLAG_1.
         */
        int ENABLED = 1;
        int SWITCH_ON = 1;
        int DEFAULT_ON = 1;

        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";                       // 配置限制映射键
        String ENABLE_LOG_KEY = "enable_log";                                          // 启用日志键
        String LIMIT_COMMON_KEY = "omega_limit_common";                                 // 限制通用键
        String LIMIT_HEART_BEAT_KEY = "omega_limit_heart_beat";                         // 限制心跳键
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";                          // 业务配置键
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";                  // 开放配置映射键
        /**
         * This shares the tracks_open_config prefix and _android suffix with OPEN_CONFIG_MAP_KEY.
         * The two keys differ only in the middle part.
         */
        String OPEN_CONFIG_GULF_KEY = "tracks_open_config_gulf_android";
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";                      // 启用网络缓存键
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";                // 传感器模型配置键
        String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";        // 开放分心豁免键
    }

    /**
     * 业务类型
     */
    public interface HitchhikingBiz {
        /**
         * 0x103 is 259 in decimal. DriverInfo.loadFull compares bizType with it to decide whether
         * to use the C prefix.
         */
        int HITCHHIKING_BIZ_TYPE = 0x103;  // 顺风车业务类型
    }
}
