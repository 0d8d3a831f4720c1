// Stand-in for the map voice assistant's record-source switch (com.didi.map.sdk.assistant.recordsource):
// whether audio comes from an outer recorder; off unless set.
package com.didi.map.sdk.assistant.recordsource;

public final class RecordSourceUtils {
    private static volatile boolean outerRecording;

    private RecordSourceUtils() {
    }

    public static boolean isOuterRecording() {
        return outerRecording;
    }

    public static void setOuterRecording(boolean outer) {
        outerRecording = outer;
    }
}
