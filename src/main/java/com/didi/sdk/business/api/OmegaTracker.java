/*
 * Static alias whose getInstance returns the same EventTracker singleton and holds no state
 * itself.
 */
package com.didi.sdk.business.api;

/** A name of the host event tracker; hands out the one {@link EventTracker}. */
public final class OmegaTracker {
    private OmegaTracker() {
    }

    public static EventTracker getInstance() {
        return EventTracker.getInstance();
    }
}
