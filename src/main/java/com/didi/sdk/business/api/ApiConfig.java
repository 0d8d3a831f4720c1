/*
 * An eager singleton that asks HostProvider on every call, so a base url changed there is seen at
 * once.
 */
package com.didi.sdk.business.api;

/** The API base url; backed by {@link HostProvider}. */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return HostProvider.getInstance().getBaseUrl();
    }
}
