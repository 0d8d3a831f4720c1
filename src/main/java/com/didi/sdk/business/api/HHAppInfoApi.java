/*
 * Eager singleton that asks AppEnv for the app name on each call, so it holds no copy of its own.
 */
package com.didi.sdk.business.api;

/** The app name; backed by {@link AppEnv}. */
public final class HHAppInfoApi {
    private static final HHAppInfoApi INSTANCE = new HHAppInfoApi();

    private HHAppInfoApi() {
    }

    public static HHAppInfoApi getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return AppEnv.getInstance().getAppName();
    }
}
