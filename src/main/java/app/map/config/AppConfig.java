/*
 * Fixed build settings: an application id, a build type, and two flags, both false.
 */
package app.map.config;

public final class AppConfig {

    public static final String APPLICATION_ID = "com.didi.map.sug";

    public static final String BUILD_TYPE = "release";

    public static final boolean TEST_MODE = false;

    public static final boolean DEBUG_LOG_ENABLED = false;
}
