/*
 * Eager singleton that fetches the application Context from BusinessContext on every call, so it
 * sees whatever context that holder has at call time and caches nothing.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The application context; backed by {@link BusinessContext}. */
public final class HHBusinessEnvApi {
    private static final HHBusinessEnvApi INSTANCE = new HHBusinessEnvApi();

    private HHBusinessEnvApi() {
    }

    public static HHBusinessEnvApi getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return BusinessContext.getInstance().getAppContext();
    }
}
