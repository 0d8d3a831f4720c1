/*
 * Singleton passing the top-activity read to ActivityStackManager. That manager is attached to the
 * Application by BusinessContext.init, so use this only after that call.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/** The top activity; backed by {@link ActivityStackManager}. */
public final class AppStateProvider {
    private static final AppStateProvider INSTANCE = new AppStateProvider();

    private AppStateProvider() {
    }

    public static AppStateProvider getInstance() {
        return INSTANCE;
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getTopActivity() {
        return ActivityStackManager.getInstance().getTopFragmentActivity();
    }
}
