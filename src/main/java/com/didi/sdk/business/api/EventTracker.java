package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's event tracker: keeps the latest tracked events (name, label, attributes), hands each
 * one on to the analytics SDK ({@link Omega}) and to the sinks added with {@link #addSink(Sink)}. All
 * tracker names of this package (BusinessTracker, OmegaTracker, TrackerApi, Tracker,
 * UniformService, OmegaServiceProvider) hand out this one instance.
 */
public final class EventTracker {

    /** Receives every tracked event. */
    public interface Sink {
        void onEvent(Event event);
    }

    /** One tracked event. */
    public static final class Event {
        public final String name;
        public final String label;
        public final Map<String, Object> attrs;
        public final long time;

        Event(String name, String label, Map<String, Object> attrs, long time) {
            this.name = name;
            this.label = label;
            this.attrs = attrs;
            this.time = time;
        }

        @Override
        public String toString() {
            return "Event{" + name + ", " + label + ", " + attrs + '}';
        }
    }

    /** How many recent events are kept. */
    static final int MAX_KEPT = 200;

    private static final EventTracker INSTANCE = new EventTracker();

    private final List<Event> recent = new ArrayList<>();
    private final List<Sink> sinks = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void addSink(Sink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(Sink sink) {
        sinks.remove(sink);
    }

    /** The kept events, oldest first. */
    public synchronized List<Event> getRecentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(recent));
    }

    public void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        final Map<String, Object> copy = new HashMap<>();
        if (attrs != null) {
            copy.putAll(attrs);
        }
        final Event event = new Event(eventId, label, Collections.unmodifiableMap(copy),
                System.currentTimeMillis());
        synchronized (this) {
            recent.add(event);
            if (recent.size() > MAX_KEPT) {
                recent.remove(0);
            }
        }
        Omega.trackEvent(eventId, label, event.attrs);
        for (Sink sink : sinks) {
            sink.onEvent(event);
        }
    }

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
