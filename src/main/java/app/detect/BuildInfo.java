/*
 * Compile-time build constants for this module: the debug flag is off, and it fixes the package
 * name, version, flavor and build type.
 */
package app.detect;

public final class BuildInfo {
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.security.diface";

    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    /**
     * Deprecated alias that holds the same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = PACKAGE_NAME;
    public static final String FLAVOR_NAME = "acme";
    public static final String BUILD_TYPE = "release";
}
