/*
 * Looks system services up by name through the application context, which is fetched anew from
 * BusinessContext on every call.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** System services looked up by name through the application context; null before it is set. */
public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private ServiceProvider() {
    }

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public Object getService(String name) {
        final Context ctx = BusinessContext.getInstance().getAppContext();
        // A null name or a missing context gives null without calling getSystemService.
        return ctx == null || name == null ? null : ctx.getSystemService(name);
    }
}
