// Stand-in for the location SDK's remote-config proxy (com.didichuxing.bigdata.dp.locsdk.ApolloProxy): with no
// config server, each switch and parameter answers with what was set, starting from defaults.
package com.didichuxing.bigdata.dp.locsdk;

public class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();
    private static final SysLocCacheParams SYS_LOC_CACHE_PARAMS = new SysLocCacheParams();
    private static final RestrictLatLngArea RESTRICT_LAT_LNG_AREA = new RestrictLatLngArea();
    /** ms between two drift checks. */
    public static volatile long driftCheckInterval = 5000L;

    private volatile String limitCondition;
    public volatile boolean locateModeEnabled = true;
    public volatile boolean flpEnabled = true;

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public static SysLocCacheParams getSysLocCacheParams() {
        return SYS_LOC_CACHE_PARAMS;
    }

    public static RestrictLatLngArea getRestrictLatLngArea() {
        return RESTRICT_LAT_LNG_AREA;
    }

    public static long getDriftCheckInterval() {
        return driftCheckInterval;
    }

    public void setLimitCondition(String condition) {
        this.limitCondition = condition;
    }

    public boolean isLocateModeEnabled() {
        return locateModeEnabled;
    }

    public boolean isFlpEnabled() {
        return flpEnabled;
    }

    /** Parameters of the system-location history cache. */
    public static class SysLocCacheParams {
        public boolean enabled = true;
        public int maxRawCount = 20;
        public int maxCount = 20;
        /** Max age of kept locations, in seconds. */
        public int maxAgeLocations = 60;
        public int maxAgeRecent = 10;
        /** The first location is kept only when its accuracy value (m) is above this. */
        public float minAccuracy = 100f;
        /** m between two kept locations. */
        public double minDistance = 5;
        /** m/s; faster jumps are taken as drift. */
        public double maxSpeed = 60;
        public int recentCheckCount = 3;
        public int minSize = 2;
    }

    /** A lat/lng box outside which locations are rejected, when enabled. */
    public static class RestrictLatLngArea {
        public boolean enabled = false;
        public double minLng = -180;
        public double maxLng = 180;
        public double minLat = -90;
        public double maxLat = 90;
        /** Fraction of out-of-area events that are reported. */
        public double sampleRate = 1.0;
    }
}
