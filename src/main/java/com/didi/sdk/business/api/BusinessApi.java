/*
 * Singleton whose getContext returns the application context from BusinessContext; that context is
 * null until BusinessContext.init is given an Application.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The application context; backed by {@link BusinessContext}. */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BusinessContext.getInstance().getAppContext();
    }
}
