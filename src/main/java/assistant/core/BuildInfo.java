/*
 * Compile-time build constants: the debug flag, build type, application id, version code and name,
 * server endpoints, flavor fields, and the app type.
 */
package assistant.core;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.map.sdk.assistant";
    public static final String SERVER_URL = "https://poi.map.example";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.557";
    public static final String POI_SERVER_URL = "https://poi.map.example";
    public static final String FLAVOR_VERSION = "1.0";
    public static final String FLAVOR = "";
    /**
     * Logged with VERSION_NAME by VersionInfo.printVersion.
     */
    public static final String APP_TYPE = "driver";
}
