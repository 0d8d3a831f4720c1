package app.map.config;

public class ServerEnvironment {

    public static ServerEnvironment instance;

    public static final String API_BASE_URL_PROD = "https://api.ridehail.example";

    public static final String API_BASE_URL_TEST = "https://common.ridehail-test.example";

    public static final String POI_BASE_URL_PROD = "https://poi-map.ridehail.example";

    public static final String POI_BASE_URL_TEST = "https://map-poi.ridehail-test.example";

    public boolean useProd = true;

    /**
     * Created on first call; useProd starts true, so production URLs apply until useTestEnv is
     * called.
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

    public String getPoiBaseUrl() {
        return useProd ? POI_BASE_URL_PROD : POI_BASE_URL_TEST;
    }

    /**
     * Endpoint URLs are built from the POI base on each call, so they follow the current
     * environment; in test mode this gives the test POI base plus "/reversegeo".
     */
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
