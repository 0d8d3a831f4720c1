/*
 * Chooses base URLs for the API and POI services using one process-wide instance, created lazily,
 * whose flag selects production or test hosts. The static switches change that shared flag. Each
 * URL getter reads the flag at call time, so a switch affects only URLs built after it. A system
 * property can also point the POI URLs elsewhere.
 */
package app.map.config;

public class ServerEnvironment {

    public static ServerEnvironment instance;

    public static final String API_BASE_URL_PROD = "https://api.ridehail.example";

    public static final String API_BASE_URL_TEST = "https://common.ridehail-test.example";

    public static final String POI_BASE_URL_PROD = "https://poi-map.ridehail.example";

    public static final String POI_BASE_URL_TEST = "https://map-poi.ridehail-test.example";

    /** The system property that points the POI host at a server of a run's own, such as one on 127.0.0.1. */
    public static final String POI_HOST_PROPERTY = "driver.poi.host";

    /**
     * Starts true, so production hosts are used until useTestEnv is called.
     */
    public boolean useProd = true;

    /**
     * Creates the instance on the first call; the static switches go through here, so they work
     * without any earlier setup.
     */
    public static ServerEnvironment getInstance() {
        if (instance == null) {
            instance = new ServerEnvironment();
        }
        return instance;
    }

    public static void useTestEnv() {
        getInstance().useProd = false;
    }

    public static void useProductionEnv() {
        getInstance().useProd = true;
    }

    public boolean isProductionEnv() {
        return useProd;
    }

    public String getApiBaseUrl() {
        return useProd ? API_BASE_URL_PROD : API_BASE_URL_TEST;
    }

    /** The POI host set by {@value #POI_HOST_PROPERTY} (without a trailing "/"), else that of the environment. */
    public String getPoiBaseUrl() {
        final String host = System.getProperty(POI_HOST_PROPERTY);
        // An empty property counts as unset and falls back to the environment's host.
        if (host != null && !host.isEmpty()) {
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        }
        return useProd ? POI_BASE_URL_PROD : POI_BASE_URL_TEST;
    }

    public String getReverseGeoUrl() {
        return getPoiBaseUrl() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiBaseUrl() + "/textsearch";
    }

    public String getRecommendUrl() {
        return getPoiBaseUrl() + "/recommend";
    }
}
