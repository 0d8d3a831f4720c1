package fusion;

/**
 * Compile-time constants are inlined into callers, so changing them requires recompiling every
 * user.
 */
public final class BuildInfo {


    /**
     * Whether this is a debug build.
     */
    public static final boolean debug = false;

    /**
     * The package name for the application.
     */
    public static final java.lang.String packageName = "com.didi.flp";

    /** Build type. */
    public static final java.lang.String buildType = "release";
}
