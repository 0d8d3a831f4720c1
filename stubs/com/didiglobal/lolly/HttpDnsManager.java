// Stand-in for the outside HttpDNS SDK's manager (com.didiglobal.lolly.HttpDnsManager): holds the HttpDNS
// configuration (server URL, user id, okhttp client) set by init, the init time and the init-failed flag.
package com.didiglobal.lolly;

import okhttp3.OkHttpClient;

public final class HttpDnsManager {

    public static volatile boolean isInitFail;
    public static volatile long initTime;

    private static volatile Config config;

    private HttpDnsManager() {
    }

    public static void init(Config newConfig) {
        config = newConfig;
        initTime = System.currentTimeMillis();
        isInitFail = false;
    }

    /** The configuration given to init, or null before init. */
    public static Config config() {
        return config;
    }

    /** The HttpDNS configuration; a subclass may read the user id at call time. */
    public static class Config {
        private final String serverUrl;
        private final String uid;
        private final OkHttpClient okHttpClient;

        public Config(String serverUrl, String uid, OkHttpClient okHttpClient) {
            this.serverUrl = serverUrl;
            this.uid = uid == null ? "" : uid;
            this.okHttpClient = okHttpClient;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public String getUid() {
            return uid;
        }

        public OkHttpClient getOkHttpClient() {
            return okHttpClient;
        }
    }
}
