/*
 * Keeps registered activity classes in a concurrent set that registerServingPage adds to and
 * isOrderServingActivity reads.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tells whether an activity is an order-serving page: one of the classes registered as such. */
public final class OrderPageChecker {
    private static final OrderPageChecker INSTANCE = new OrderPageChecker();

    /**
     * A set, so registering a class twice keeps one entry; copy-on-write, so lookups take no lock
     * while registrations happen.
     */
    private final Set<Class<?>> servingPages = new CopyOnWriteArraySet<>();

    private OrderPageChecker() {
    }

    public static OrderPageChecker getInstance() {
        return INSTANCE;
    }

    public void registerServingPage(Class<? extends Activity> clz) {
        if (clz != null) {
            servingPages.add(clz);
        }
    }

    public boolean isOrderServingActivity(Activity activity) {
        // Matches the exact runtime class: a subclass of a registered page is not counted unless
        // it is registered itself, and a null activity gives false.
        return activity != null && servingPages.contains(activity.getClass());
    }
}
