// Stand-in for the outside TTS SDK's download event (com.didi.speechsynthesizer.data.DownloadListener): one
// analytics event of a model download, its id, label and parameters, or an event built beforehand.
package com.didi.speechsynthesizer.data;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class DownloadListener {

    private final String eventId;
    private final String label;
    private final Map<String, Object> params = new HashMap<>();
    private Event event;

    public DownloadListener(String eventId, String label) {
        this.eventId = eventId;
        this.label = label;
    }

    public DownloadListener put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /** The event built beforehand, or null. */
    public Event toEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "DownloadEvent{" + eventId + ", " + label + ", " + params + "}";
    }
}
