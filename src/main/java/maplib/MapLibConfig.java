/*
 * Compile-time constants for the map library module: debug off, package identifiers, version name
 * and code, and release build type.
 */
package maplib;

public final class MapLibConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.map.lib";
    public static final String VERSION = "1.0";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.didi.map.lib";
    public static final String EMPTY_VALUE = "";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
}
