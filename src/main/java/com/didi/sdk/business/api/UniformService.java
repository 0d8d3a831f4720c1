/*
 * Static alias: create builds nothing new; it returns EventTracker.getInstance.
 */
package com.didi.sdk.business.api;

/** A name of the host event tracker; hands out the one {@link EventTracker}. */
public final class UniformService {
    private UniformService() {
    }

    public static EventTracker create() {
        return EventTracker.getInstance();
    }
}
