package upgrade.helper;

/**
 * Names of the request parameters. ParamBuilder writes "uid" and "channel" as literals, so
 * changing UID or CHANNEL here alone would not rename them.
 */
public interface ParamKeys {
    public static final String APP_NAME = "app_name";
    public static final String BIZ_ID = "biz_id";
    public static final String BIZ_NAME = "biz_name";
    public static final String BRAND = "brand";
    public static final String CHANNEL = "channel";
    public static final String CITY_ID = "city_id";
    public static final String CPU = "cpu";
    public static final String CPU_ABI = "cpu_abi";
    public static final String GOOGLE = "google";
    public static final String IMEI = "imei";
    public static final String IMMEDIATELY = "immediately";
    public static final String LANG = "lang";
    public static final String MODEL = "model";
    public static final String NETWORK_TYPE = "network_type";
    public static final String OID = "oid";
    public static final String OS_TYPE = "os_type";
    public static final String OS_VERSION = "os_version";
    public static final String PIXELS = "pixels";
    public static final String SDK_VERSION = "sdk_version";
    public static final String UID = "uid";
    public static final String VERSION = "version";
    public static final String VERSION_CODE = "version_code";
}
