/*
 * Groups fixed build metadata as static final constants; since they are compile-time constants,
 * javac inlines their values into the code that reads them, so a change needs those callers
 * recompiled.
 */
package app.settings;

public final class AppConfig {

    /**
     * region app基础信息
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_ID = "com.didichuxing.security.packeid";

    public static final String VERSION_NAME = "1.2.0";

    @Deprecated
    public static final String LEGACY_PACKAGE_ID = "com.didichuxing.security.packeid";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "didi";
    // endregion
}
