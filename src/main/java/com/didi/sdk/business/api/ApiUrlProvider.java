/*
 * An eager singleton that keeps no url of its own and reads HostProvider's base url each time it
 * is asked.
 */
package com.didi.sdk.business.api;

/** The API base url; backed by {@link HostProvider}. */
public final class ApiUrlProvider {
    private static final ApiUrlProvider INSTANCE = new ApiUrlProvider();

    private ApiUrlProvider() {
    }

    public static ApiUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return HostProvider.getInstance().getBaseUrl();
    }
}
