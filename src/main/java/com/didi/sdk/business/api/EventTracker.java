/*
 * Singleton funnel for analytics events: every overload ends in the three-argument trackEvent,
 * which checks the name, copies the attributes and calls the SDK.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's event tracker: hands each tracked event (name, label, attributes) on to the
 * analytics SDK ({@link Omega}). All tracker names of this package (BusinessTracker, OmegaTracker,
 * TrackerApi, Tracker, UniformService, OmegaServiceProvider) hand out this one instance.
 */
public final class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        // A null or empty event name is dropped without calling the SDK, so callers need not check
        // the name.
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        // A new HashMap is always passed, even when attrs is null, so the SDK gets an empty map
        // instead of null and never receives the caller's own map.
        final Map<String, Object> copy = new HashMap<>();
        if (attrs != null) {
            copy.putAll(attrs);
        }
        Omega.trackEvent(eventId, label, copy);
    }

    /**
     * This and the overloads below are aliases that pass a null label, and null attributes where
     * they take none.
     */
    public void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void trackEventWithParams(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public void track(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public void trackSimpleEvent(String eventId) {
        trackEvent(eventId, null, null);
    }
}
