/*
 * Singleton that returns the application context held by BusinessContext, so it answers null until
 * BusinessContext.init has been given an Application.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The application context; backed by {@link BusinessContext}. */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return BusinessContext.getInstance().getAppContext();
    }
}
