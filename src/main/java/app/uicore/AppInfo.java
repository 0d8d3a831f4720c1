/*
 * Holds build metadata for this package as compile-time constants that javac inlines into reading
 * code; the class has no instances or state.
 */
package app.uicore;

public final class AppInfo {

    /**
     * region app基础信息
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didichuxing.ui.core";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    // endregion
}
