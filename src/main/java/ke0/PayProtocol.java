/*
 * Gives single shared names to the field keys, protocol version strings and integer codes that
 * protocol messages are read and written with, such as result, callback, error code, error
 * description, package names, card number and vendor payment status. Every member is a public
 * static final constant, so its value is inlined into callers at compile time. Several names share
 * a value: KEY_INTERFACE_ID and KEY_INTERFACE_ID_ALT both name the "interfaceId" field, CODE_ZERO
 * and CODE_ZERO_DEFAULT are both 0, and STATUS_FAILED equals CODE_MINUS_ONE.
 */
package ke0;

/**
 *
 *     desc   : 协议传输键值
 */
public class PayProtocol {

    /**
     * 结果 key
     */
    public static final String KEY_RESULT = "result";

    /**
     * 接口 id
     */
    public static final String KEY_INTERFACE_ID = "interfaceId";

    /**
     * 接口 id
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";

    /**
     * [参数|结果]回调
     */
    public static final String KEY_CALLBACK = "callback";

    /**
     * 错误 code
     */
    public static final String KEY_ERROR_CODE = "errorCode";

    /**
     * 错误描述
     */
    public static final String KEY_ERROR_DESC = "errorDesc";

    /**
     * 来源包名
     */
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";

    /**
     * 包名
     */
    public static final String KEY_PACKAGE_NAME = "packageName";

    /**
     * 宿主包名
     */
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";

    /**
     * 协议版本号 01.00.02
     */
    public static final String VERSION_01_00_02 = "01.00.02";

    /**
     * 给银行 APP 回调的支付状态
     */
    public static final String KEY_VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";

    /**
     * 给银行 APP 回调的支付渠道名称
     */
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";

    /**
     * 给银行 APP 回调的支付渠道别名类型
     */
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";

    /**
     * 支付方返回的卡号
     */
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";

    /**
     * jar 版本号
     */
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";

    /**
     * 卡号
     */
    public static final String KEY_CARD_NUMBER = "cardNumber";

    /**
     * 支付方的支付状态
     */
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";

    /**
     * 跳转协议版本号 1.00.31
     */
    public static final String VERSION_01_00_31 = "01.00.31";

    /**
     * 跳转协议版本号 1.00.35
     */
    public static final String VERSION_01_00_35 = "01.00.35";

    /**
     * 跳转协议版本号 1.00.19
     */
    public static final String VERSION_01_00_19 = "01.00.19";

    /**
     * 表示0
     */
    public static final int CODE_ZERO = 0;

    /**
     * 表示0 默认
     */
    public static final int CODE_ZERO_DEFAULT = 0;

    /**
     * 表示1
     */
    public static final int CODE_ONE = 1;

    /**
     * 表示2
     */
    public static final int CODE_TWO = 2;

    /**
     * 表示3
     */
    public static final int CODE_THREE = 3;

    /**
     * 表示4
     */
    public static final int CODE_FOUR = 4;

    /**
     * 表示-1
     */
    public static final int CODE_MINUS_ONE = -1;

    /**
     * 表示-2
     */
    public static final int CODE_MINUS_TWO = -2;

    /**
     * 表示-3
     */
    public static final int CODE_MINUS_THREE = -3;

    /**
     * 表示-4
     */
    public static final int CODE_MINUS_FOUR = -4;

    /**
     * 表示-5
     */
    public static final int CODE_MINUS_FIVE = -5;

    /**
     * 表示-6
     */
    public static final int CODE_MINUS_SIX = -6;

    /**
     * 表示-7
     */
    public static final int CODE_MINUS_SEVEN = -7;

    /**
     * 表示-8
     */
    public static final int CODE_MINUS_EIGHT = -8;

    /**
     * Named like the numeric CODE_ constants but outside their run of -8 to 4; what 36 signifies
     * is decided by the code that compares against it.
     */
    public static final int CODE_36 = 36;

    /**
     * Holds -1, the same value as CODE_MINUS_ONE, so a check against either constant accepts the
     * same status; changing one leaves the other as it is.
     */
    public static final int STATUS_FAILED = -1;

    /**
     * Int error code kept apart from the small CODE_ values; as a constant it is copied into
     * callers, so a new value needs them recompiled.
     */
    public static final int ERR_CODE_4001 = 4001;
}
