/*
 * Holds compile-time constants for the sfc module; because DEBUG is a static final false, the
 * compiler drops code guarded by it.
 */
package zj;

/**
 * sfc相关配置参数
 */
public final class SfcConfig {

    public static final boolean DEBUG = false;

    //sfc 包名
    public static final String SFC_PACKAGE = "com.didi.sdk.business.core.sfc";

    //打包类型，debug or release
    public static final String BUILD_TYPE = "release";

    public static final String KF_PREFIX = "kf";

    public static final String HH_PREFIX = "hh";
}
