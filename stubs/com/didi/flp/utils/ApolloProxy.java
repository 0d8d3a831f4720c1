// Stand-in for the fused-location SDK's remote-config proxy (com.didi.flp.utils.ApolloProxy): with no config
// server, each switch and parameter answers with what was set, starting from defaults.
package com.didi.flp.utils;

public class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();
    public static volatile boolean openWifiLocationNav = false;

    public volatile boolean v3Enabled = false;
    private final Config config = new Config();
    private final NetworkCheckConfig networkCheckConfig = new NetworkCheckConfig();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenWifiLocationNav() {
        return openWifiLocationNav;
    }

    public boolean isV3Enabled() {
        return v3Enabled;
    }

    public Config getConfig() {
        return config;
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        return networkCheckConfig;
    }

    /** Parameters of the VDR fusion engine. */
    public static class Config {
        public boolean isUseGnss = true;
        public int fusionVersion = 3;
        /** Coordinates in WGS-84 rather than GCJ-02. */
        public boolean is84 = false;
        public boolean gnssMeasurementsEnabled = false;
        /** Pass system fixes on without converting their coordinates. */
        public boolean useRawCoordinates = false;
    }

    /** Whether, and how often at most, the network is probed. */
    public static class NetworkCheckConfig {
        public boolean enabled = true;
        public long minIntervalMs = 30000L;
    }
}
