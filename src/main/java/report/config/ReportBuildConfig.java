/*
 * Fixed build flags for the report module: a release build with debug and test mode off and
 * analytics on.
 */
package report.config;

public final class ReportBuildConfig {

    public static final String APPLICATION_ID = "com.didi.sdk.keyreport";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final boolean ENABLE_ANALYTICS = true;
    public static final boolean TEST_MODE = false;
}
