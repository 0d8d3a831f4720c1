// Stand-in for the map voice assistant's event reporter
// (com.didi.map.sdk.assistant.business.VoiceAssistantEventReporter): records the guide-bubble click and
// show events in the log.
package com.didi.map.sdk.assistant.business;

import android.util.Log;

public final class VoiceAssistantEventReporter {
    private static final String TAG = "VoiceAssistantEvent";

    private VoiceAssistantEventReporter() {
    }

    /** The guide bubble in navigation was clicked. */
    public static void reportGuideBubbleClicked(double lat, double lng, String userId, String source) {
        Log.i(TAG, "VAGuideBubbleInNavClicked lat=" + lat + " lng=" + lng + " uid=" + userId + " source=" + source);
    }

    /** The guide bubble in navigation was shown. */
    public static void reportGuideBubbleShown(double lat, double lng, String userId, String source) {
        Log.i(TAG, "VAGuideBubbleInNavShow lat=" + lat + " lng=" + lng + " uid=" + userId + " source=" + source);
    }
}
