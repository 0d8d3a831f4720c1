/*
 * Static alias whose getOmegaService returns the shared EventTracker singleton and keeps no state
 * of its own.
 */
package com.didi.sdk.business.api;

/** A name of the host event tracker; hands out the one {@link EventTracker}. */
public final class OmegaServiceProvider {
    private OmegaServiceProvider() {
    }

    public static EventTracker getOmegaService() {
        return EventTracker.getInstance();
    }
}
