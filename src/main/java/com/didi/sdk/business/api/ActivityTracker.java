/*
 * An eager singleton that asks ActivityStackManager on each call, so it always reflects the
 * stack's current top and keeps no state of its own.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/** The current (top) activity; backed by {@link ActivityStackManager}. */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopFragmentActivity();
    }
}
