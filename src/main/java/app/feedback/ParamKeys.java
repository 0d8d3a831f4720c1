/*
 * String constants used as parameter keys, together with an SDK name, a file-provider authority
 * suffix and a charset name. All are compile-time constants, so other classes inline their values.
 */
package app.feedback;

public class ParamKeys {
	public static final String KEY_PT = "pt";
	public static final String KEY_LOGCAT = "logcat";
	public static final String KEY_IS_DEBUG = "isDebug";
	public static final String SDK_NAME = "omegasdk";
	public static final String KEY_UID = "uid";//用户标识
	public static final String KEY_RID = "rid";
	public static final String KEY_CARRIER = "carrier";//运营商
	public static final String KEY_APP_VERSION = "av";
	public static final String KEY_OS_VERSION = "ovn";
	public static final String KEY_CITY_ID = "cityId";
	public static final String KEY_BUSINESS_ID = "businessId";
	public static final String KEY_SCREENSHOTS = "screenshots";
	/**
	 * Starts with a dot so it can be appended straight after another name to form a dotted
	 * authority.
	 */
	public static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".mas.feedback.fileProvider";//文件提供者后缀
	public static final String KEY_SI = "si";
	public static final String KEY_MI = "mi";
	public static final String KEY_SEQ = "seq";
	public static final String KEY_OID = "oid";
	/**
	 * Holds the same "oid" string as KEY_OID, so both names address one map entry, and writing
	 * through one overwrites a value set through the other.
	 */
	public static final String KEY_OID_ALT = "oid";
	public static final String KEY_CUSTOM_INFO = "custom_info";
	public static final String KEY_SS = "ss";
	public static final String KEY_NT = "nt";
	public static final String KEY_CCC = "ccc";
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_HUIDUID = "huiduid";
	public static final String KEY_NAV = "nav";
	public static final String KEY_M = "m";
	public static final String KEY_OV = "ov";
	public static final String KEY_AVN = "avn";
	public static final String KEY_B = "b";
	public static final String KEY_PCC = "pcc";
	public static final String KEY_F_SEQ = "f_seq";
	public static final String KEY_MSG_ID = "msgid";
	public static final String KEY_AN = "an";
	public static final String KEY_LANG = "lang";
	public static final String KEY_SMI = "smi";
	public static final String KEY_OT = "ot";

	/**
	 * Standard charset name accepted by String.getBytes and Charset.forName.
	 */
	public static final String CHARSET_UTF8 = "UTF-8";
}
