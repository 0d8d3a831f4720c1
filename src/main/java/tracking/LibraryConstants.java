/*
 * Holds the module's fixed package name, version name and library name as string constants.
 */
package tracking;

/**
 * 模块级常量。
 */
public final class LibraryConstants {

    public static final String packageName = "com.didichuxing.tracking";
    public static final String versionName = "2.0.0.17-TO-RABBIT";
    public static final String libraryName = "didihttp";
}
