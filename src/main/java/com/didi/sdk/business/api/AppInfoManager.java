/*
 * Singleton passing the channel read to AppEnv; it answers "" until the host calls
 * AppEnv.setChannel, and never answers null.
 */
package com.didi.sdk.business.api;

/** The distribution channel; backed by {@link AppEnv}. */
public final class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return AppEnv.getInstance().getChannel();
    }
}
