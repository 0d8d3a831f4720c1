// Stand-in for the outside analytics SDK (com.didichuxing.omega.sdk.Omega): records every tracked event
// in memory, in order, so the program (or a test) can read them back; nothing is sent anywhere.
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Omega {

    private static final List<Event> EVENTS = new ArrayList<>();

    private Omega() {
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        event.setLabel(label);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        if (event == null) {
            return;
        }
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearTrackedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
