/*
 * Holds compile-time constants for the smartcall module; because DEBUG is a static final false,
 * code guarded by it is removed at compile time.
 */
package zk;

/**
 * smartcall相关配置参数
 */
public final class SmartCallConfig {

    public static final boolean DEBUG = false;

    //smartcall 模块包名
    public static final String SMARTCALL_PACKAGE = "com.didi.sdk.business.core.smartcall";

    //打包类型，debug or release
    public static final String BUILD_TYPE = "release";

    public static final String KF_PREFIX = "kf";

    public static final String HH_PREFIX = "hh";
}
