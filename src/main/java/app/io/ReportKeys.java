/*
 * Holds report keys, name prefixes, limit keys, timeouts and buffer sizes as public static final
 * constants, with no state or methods. Each field is a compile-time constant, so the compiler
 * copies its value into every class that uses it, and changing a value means recompiling those
 * classes.
 */
package app.io;

public class ReportKeys {
    public static final String OMG_SNIPER = "OMGSniper";
    /**
     * 8192 * 1 evaluates to 8192, the same value as IO_BUFFER_SIZE.
     */
    public static final int BUFFER_SIZE = 8192 * 1;
    /**
     * Starts with a hyphen, so name + IMPROVE_SUFFIX gives "name-IMPROVE" with no extra separator.
     */
    public static final String IMPROVE_SUFFIX = "-IMPROVE";
    /**
     * The prefixes in this group end in an underscore, so MAS_L_PREFIX + "x" gives "mas_l_x"; they
     * differ only in the letters between "mas_" and the final underscore.
     */
    public static final String MAS_L_PREFIX = "mas_l_";
    public static final String MAS_A_PREFIX = "mas_a_";
    public static final String MAS_C_PREFIX = "mas_c_";
    public static final String MAS_CE_PREFIX = "mas_ce_";
    public static final String MAS_OOM_PREFIX = "mas_oom_";
    public static final String MAS_DE_PREFIX = "mas_de_";
    public static final String MAS_NC_PREFIX = "mas_nc_";
    public static final String PATCH_VERSION = "patch_version";
    /**
     * 30000, the same value that TIMEOUT_MS_ALT writes in hexadecimal.
     */
    public static final int TIMEOUT_MS = 30000;
    public static final String ASI = "asi";

    public static final String DCC = "dcc";
    public static final String AL = "al";
    public static final String CCC = "ccc";
    public static final String LE = "le";
    public static final String MSV = "msv";
    public static final String MSGID = "msgid";
    public static final String DE = "de";
    public static final String IF = "if";
    public static final String LOC = "loc";
    public static final String ISI = "isi";
    public static final String SST = "sst";
    public static final String CE = "ce";
    public static final String OT = "ot";
    public static final String OID = "oid";
    /**
     * SEQ and SEQ_KEY both hold "seq", just as OID and OID_KEY both hold "oid". Equal constant
     * strings are the same interned object, so either name works with equals or ==, but the two
     * cannot both label cases in one switch.
     */
    public static final String SEQ = "seq";
    public static final String C_KEY = "c";
    public static final String A_KEY = "a";
    public static final String L_KEY = "l";
    public static final String CITY_ID = "cityid";
    public static final String M_KEY = "m";
    public static final String B_KEY = "b";
    public static final String BP = "bp";
    public static final String PPH = "pph";
    public static final String SS = "ss";

    public static final String RID = "rid";
    public static final String LOGCAT = "logcat";
    public static final String CP = "cp";
    public static final String SMI = "smi";
    public static final String GLB = "glb";
    public static final String TC = "tc";
    public static final String IS_EMBED = "isEmbed";
    public static final String IS_RELEASE = "isRelease";
    public static final String PT = "pt";
    public static final String NAV = "nav";
    public static final String ERR_TRACE = "errTrace";
    public static final String GPSI = "gpsi";
    public static final String ISSUE = "issue";
    /**
     * Same value as SEQ; see the note there.
     */
    public static final String SEQ_KEY = "seq";
    public static final String OID_KEY = "oid";
    public static final String REMOTE_CONF = "remote.conf";

    public static final String PH = "ph";
    public static final String STATE = "state";
    public static final String TAGS = "tags";
    public static final String CLASS_KEY = "class";
    public static final String CVN = "cvn";
    public static final String CH = "ch";
    public static final String DP = "dp";
    public static final String TYPE = "type";
    public static final String UO = "uo";


    public static final String LOCAL_ERROR = "localError";
    public static final String UTK = "utk";

    public static final String AST = "ast";
    public static final String AVN = "avn";
    public static final String NT = "nt";
    public static final String CSS = "css";
    public static final String AV = "av";
    public static final String AN = "an";
    public static final String COI = "coi";
    public static final String MASSDK = "massdk";
    /**
     * The values here mix lowerCamelCase, snake_case and short lowercase forms, and String.equals
     * is case-sensitive, so a key must be matched exactly as written.
     */
    public static final String PLATFORM_VERSION = "platformVersion";
    public static final String MAS_FLUTTER_SDK_VERSION = "masFlutterSDKVersion";
    public static final String TIME_ZONE = "timeZone";

    public static final String OC = "oc";
    public static final String DYCPLUGIN = "dycplugin";
    public static final String CPU_ABI = "cpuabi";

    public static final String NI = "ni";
    public static final String OAN = "oan";
    public static final String FH = "fh";
    public static final String NC = "nc";
    public static final String MID = "mid";
    public static final String CARRIER = "carrier";

    /**
     * 0x7530 is 30000 in decimal, equal to TIMEOUT_MS.
     */
    public static final int TIMEOUT_MS_ALT = 0x7530;
    /**
     * 1 << 20 is 1,048,576.
     */
    public static final int MAX_FILE_SIZE = 1 << 20;//1M
    /**
     * Equal to BUFFER_SIZE; both are 8192.
     */
    public static final int IO_BUFFER_SIZE = 8192;

    public static final String TECH_PUB_FLUTTER_PAGE_EN = "tech_pub_flutter_page_en";
    /**
     * Each value in this group is the constant's name in lower case and starts with
     * "upper_limit_"; some end in "_key" and some do not.
     */
    public static final String UPPER_LIMIT_CRASH = "upper_limit_crash";
    public static final String UPPER_LIMIT_ANR = "upper_limit_anr";
    public static final String UPPER_LIMIT_NATIVE_CRASH = "upper_limit_native_crash";
    public static final String UPPER_LIMIT_LAG = "upper_limit_lag";
    public static final String UPPER_LIMIT_CPU_OVERLOAD = "upper_limit_cpu_overload";
    public static final String UPPER_LIMIT_MEM_OVERLOAD = "upper_limit_mem_overload";
    public static final String UPPER_LIMIT_SOCKET_KEY = "upper_limit_socket_key";
    public static final String UPPER_LIMIT_TRAFFIC_KEY = "upper_limit_traffic_key";
    public static final String UPPER_LIMIT_CDN_DETECT_OVERLOAD = "upper_limit_cdn_detect_overload";
    public static final String UPPER_LIMIT_CDN_DETECT_ODAY = "upper_limit_cdn_detect_oday";
    public static final String UPPER_LIMIT_THREAD_COUNT_EVENT_KEY = "upper_limit_thread_count_event_key";
    public static final String UPPER_LIMIT_DISK_DETECT_COUNT_EVENT_KEY = "upper_limit_disk_detect_count_event_key";

    public static final String FILE_TYPE = "file_type";
    public static final String OVN = "ovn";
    public static final String FORGROUND = "forground";
    public static final String MI = "mi";
    public static final String BACKGROUND = "background";
    /**
     * The value is upper case, so a lower-case "unknown" would not match it under equals.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final String OV = "ov";
    public static final String CE_SEQ = "ce_seq";
    public static final String C_SEQ = "c_seq";
    public static final String A_SEQ = "a_seq";
    public static final String L_SEQ = "l_seq";
    /**
     * "UTF-8" is a standard charset name accepted by String.getBytes(String) and Charset.forName.
     */
    public static final String UTF_8 = "UTF-8";
    public static final String DM = "dm";
    public static final String UDID = "udid";
    public static final String ADID = "adid";
    public static final String AKEY = "akey";
    public static final String USID = "usid";
    public static final String UCID = "ucid";
    /**
     * The value mixes an underscore with camel case, "nt_appState", so it must be copied exactly.
     */
    public static final String NT_APP_STATE = "nt_appState";
    public static final String WAN_TYPE = "wanType";
    public static final String DOWN = "down";
    public static final String ERROR_CODE = "errorCode";
    public static final String METHOD = "method";
    public static final String STATE_CODE = "stateCode";
    public static final String UP = "up";
    public static final String TIME = "time";
    public static final String IP = "ip";
    public static final String SCHEME = "scheme";
    public static final String PROTOCOL_NAME = "protocolName";
    public static final String CON_STATE = "conState";
    public static final String REUSE_CON = "reuseCon";
    public static final String TRACE_ID = "traceid";
    public static final String HTTP_DNS = "httpdns";
    public static final String SCREENSHOTS = "screenshots";
    public static final String URL = "url";
    public static final String SV = "sv";
    public static final String INFO = "info";
    public static final String UID = "uid";
    /**
     * Every field in this class, this one included, is a plain constant with no logic attached.
     */
    public static final String OMEGA = "omega";
}
