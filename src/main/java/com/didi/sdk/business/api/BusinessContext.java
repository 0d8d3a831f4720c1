/*
 * Holds the process-wide Application and an int business id in volatile fields, so a value set on
 * the main thread is seen by any other thread. init must run before the context facades are
 * useful: until then getApplication, getApp and getAppContext answer null, and getBusinessId reads
 * 0 until setBusinessId is called.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * The host's business context: the Application the host set in its onCreate, and the current
 * business id. Every other context facade of this package reads it from here.
 */
public final class BusinessContext {

    private static final BusinessContext INSTANCE = new BusinessContext();

    private volatile Application application;
    private volatile int businessId;

    private BusinessContext() {
    }

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    /** Same instance as {@link #getInstance()}. */
    public static BusinessContext instance() {
        return INSTANCE;
    }

    /**
     * Called by the Application in its onCreate. Also starts tracking the activities, which the
     * top-activity facades read.
     */
    public void init(Application app) {
        // A repeat call with the same Application returns early, so the stack manager is attached
        // once per Application.
        if (application == app) {
            return;
        }
        application = app;
        ActivityStackManager.getInstance().attach(app);
    }

    public Application getApplication() {
        return application;
    }

    /** Same as {@link #getApplication()}. */
    public Application getApp() {
        return application;
    }

    public Context getAppContext() {
        // Copied to a local so that a concurrent init cannot make the null check and the call see
        // different objects.
        final Application app = application;
        return app == null ? null : app.getApplicationContext();
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }
}
