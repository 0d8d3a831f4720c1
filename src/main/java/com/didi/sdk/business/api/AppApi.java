/*
 * An eager singleton that fetches the context from BusinessContext on every call and keeps no copy
 * of its own.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The application context; backed by {@link BusinessContext}. */
public final class AppApi {
    private static final AppApi INSTANCE = new AppApi();

    private AppApi() {
    }

    public static AppApi getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return BusinessContext.getInstance().getAppContext();
    }
}
