/*
 * Singleton whose one question, whether the app is debuggable, goes straight to AppEnv, so it
 * answers false until BusinessContext has an Application.
 */
package com.didi.sdk.business.api;

/** The app environment under the name some callers use; backed by {@link AppEnv}. */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public boolean isDebuggable() {
        return AppEnv.getInstance().isDebuggable();
    }
}
