/*
 * Static alias: getInstance forwards to EventTracker.getInstance, so both return the same tracker.
 */
package com.didi.sdk.business.api;

/** A name of the host event tracker; hands out the one {@link EventTracker}. */
public final class Tracker {
    private Tracker() {
    }

    public static EventTracker getInstance() {
        return EventTracker.getInstance();
    }
}
