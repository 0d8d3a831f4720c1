/*
 * Singleton passing two reads to AppEnv: the application label, which is "" before an Application
 * is set, and the access key id, which is "" until the host sets one.
 */
package com.didi.sdk.business.api;

/** App name and pay access key; backed by {@link AppEnv}. */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return AppEnv.getInstance().getAppName();
    }

    public String getAccessKeyId() {
        return AppEnv.getInstance().getAccessKeyId();
    }
}
