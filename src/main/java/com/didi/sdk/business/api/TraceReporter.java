/*
 * A singleton that turns each reported trace id into one EventTracker event, named by
 * EVENT_TRACE_SUCCESS, with the id under the trace_id key.
 */
package com.didi.sdk.business.api;

/** Reports the outcome of traced operations: each success goes to the {@link EventTracker}. */
public final class TraceReporter {
    /** Event name of a traced success. */
    public static final String EVENT_TRACE_SUCCESS = "tech_trace_success";

    private static final TraceReporter INSTANCE = new TraceReporter();

    private TraceReporter() {
    }

    public static TraceReporter getInstance() {
        return INSTANCE;
    }

    public void reportSuccess(String traceId) {
        // A new map per call, so events never share attributes; a null id is put as given.
        final java.util.Map<String, Object> attrs = new java.util.HashMap<>();
        attrs.put("trace_id", traceId);
        EventTracker.getInstance().trackEvent(EVENT_TRACE_SUCCESS, attrs);
    }
}
