/*
 * Singleton that gathers three reads: the Application and its context from BusinessContext, and
 * the top activity from ActivityStackManager. The first two are null until BusinessContext.init
 * runs, and that same call is what attaches the stack manager that supplies the activity.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** The Application, its context and the current activity; backed by {@link BusinessContext}. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return BusinessContext.getInstance().getApplication();
    }

    public Context getAppContext() {
        return BusinessContext.getInstance().getAppContext();
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopFragmentActivity();
    }
}
