/*
 * Singleton passing the package-name read to AppEnv, which answers "" while BusinessContext has no
 * Application.
 */
package com.didi.sdk.business.api;

/** The package name; backed by {@link AppEnv}. */
public final class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return AppEnv.getInstance().getPackageName();
    }
}
