/*
 * A singleton whose getAppContext forwards to BusinessContext on each call, returning whatever
 * context it holds at that moment.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** The application context; backed by {@link BusinessContext}. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator get() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return BusinessContext.getInstance().getAppContext();
    }
}
