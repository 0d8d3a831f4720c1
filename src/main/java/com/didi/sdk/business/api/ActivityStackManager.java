/*
 * Registered as lifecycle callbacks, it keeps a list of activities ordered by their last create or
 * resume, plus a count of started activities. When the count goes from 0 to 1 or from 1 to 0, it
 * tells ListenerRegistry that the app came to the foreground or went to the background. This
 * object's lock guards the list and the count, and listeners are notified outside the lock.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities of the process, registered on the Application by
 * {@link BusinessContext#init(Application)}. The most recently resumed activity is on top.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Ordered oldest first, so the last element is the top. An activity appears at most once,
     * because moveToTop removes before it adds.
     */
    private final List<Activity> stack = new ArrayList<>();
    private Application attached;
    private int started;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Attaching again unregisters from the previous Application and resets the list and the count.
     * Attaching null only detaches.
     */
    synchronized void attach(Application app) {
        if (attached != null) {
            attached.unregisterActivityLifecycleCallbacks(this);
        }
        stack.clear();
        started = 0;
        attached = app;
        if (app != null) {
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The most recently created or resumed activity that is not destroyed, or null. */
    public synchronized Activity getTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The top activity when it is a FragmentActivity, else null. */
    FragmentActivity getTopFragmentActivity() {
        final Activity top = getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing first means an activity that is created and then resumed moves to the top
        // instead of appearing twice.
        stack.remove(activity);
        stack.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The decision is made under the lock, but listeners are called after it is released.
        final boolean cameForeground;
        synchronized (this) {
            started++;
            // Only the step from 0 to 1 counts as coming to the foreground; for example, starting
            // a second activity takes the count from 1 to 2 with no notification.
            cameForeground = started == 1;
        }
        if (cameForeground) {
            ListenerRegistry.getInstance().notifyAppState(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        final boolean wentBackground;
        synchronized (this) {
            // Kept from going below zero. A stop that finds the count already at 0 still leaves it
            // at 0, so background is notified again.
            if (started > 0) {
                started--;
            }
            wentBackground = started == 0;
        }
        if (wentBackground) {
            ListenerRegistry.getInstance().notifyAppState(false);
        }
    }

    /** True while at least one activity is started. */
    public synchronized boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Only a destroy removes an activity; paused and stopped activities stay in the list.
        stack.remove(activity);
    }
}
