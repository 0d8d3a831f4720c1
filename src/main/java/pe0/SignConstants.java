/*
 * Holds shared signing constants: negative error codes, string key names, fixed-width version
 * strings and integer sign states. The class only declares static final values, and several
 * entries share a value, so code that compares by value cannot tell those names apart.
 */
package pe0;

public class SignConstants {
    /**
     * Error codes run from -1 to -15, plus 4001; ERROR_UNKNOWN below reuses -1, so a check for -1
     * matches both names.
     */
    public static final int ERROR_NEG_1 = -1;
    public static final int ERROR_NEG_10 = -10;
    public static final int ERROR_NEG_11 = -11;
    public static final int ERROR_NEG_12 = -12;
    public static final int ERROR_NEG_13 = -13;
    public static final int ERROR_NEG_14 = -14;
    public static final int ERROR_NEG_15 = -15;
    public static final int ERROR_NEG_2 = -2;
    public static final int ERROR_NEG_3 = -3;
    public static final int ERROR_NEG_4 = -4;
    public static final int ERROR_NEG_5 = -5;
    public static final int ERROR_NEG_6 = -6;
    public static final int ERROR_NEG_7 = -7;
    public static final int ERROR_NEG_8 = -8;
    public static final int ERROR_NEG_9 = -9;
    public static final int ERROR_CODE_4001 = 4001;
    public static final int ERROR_UNKNOWN = -1;
    /**
     * Deprecated keys remain declared so code that still reads these names compiles, and changing
     * their strings would change the key text used.
     */
    @Deprecated
    public static final String CALLBACK_KEY = "callback";
    @Deprecated
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_DESC_KEY = "errorDesc";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    /**
     * INTERFACE_ID and INTERFACE_ID_KEY hold the same text, so either name yields the same key.
     */
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String INTERFACE_ID = "interfaceId";
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final int JAR_VERSION_CODE = 79;
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    public static final String NFC_ENABLE_KEY = "nfcEnable";
    public static final String PACKAGE_NAME_KEY = "packageName";
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String RESULT_KEY = "result";
    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    @Deprecated
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    /**
     * Every version string uses the same zero-padded form of two digits per part, so plain string
     * comparison orders them the same as numeric comparison.
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    /**
     * Sign states run from 0 to 4 in the order INIT, SIGNED, PENDING, FAILED, CANCELED.
     */
    public static final int STATE_CANCELED = 4;
    public static final int STATE_FAILED = 3;
    public static final int STATE_INIT = 0;
    public static final int STATE_PENDING = 2;
    public static final int STATE_SIGNED = 1;
    /**
     * SUCCESS shares 0 with STATE_INIT, so a result code and a state cannot be told apart by value
     * alone.
     */
    public static final int SUCCESS = 0;
}
