// Stand-in for the outside analytics SDK's event record (com.didichuxing.omega.sdk.common.record.Event):
// an event id, an optional label, its attributes and the time it was made.
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();
    private final long time = System.currentTimeMillis();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    public Object getAttr(String key) {
        return attrs.get(key);
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Event{" + eventId + (label == null ? "" : ", " + label) + ", " + attrs + "}";
    }
}
