/*
 * Static getInstance returns the single EventTracker, through which events reach the analytics
 * SDK.
 */
package com.didi.sdk.business.api;

/** A name of the host event tracker; hands out the one {@link EventTracker}. */
public final class BusinessTracker {
    private BusinessTracker() {
    }

    public static EventTracker getInstance() {
        return EventTracker.getInstance();
    }
}
