// Stand-in for the map voice assistant's obfuscated event reporter (com.didi.map.sdk.assistant.business,
// short name): records the guide-bubble click and show events in the log.
package com.didi.map.sdk.assistant.business;

import android.util.Log;

public final class ninetythreectfkpftd_2 {
    private static final String TAG = "VoiceAssistantEvent";

    private ninetythreectfkpftd_2() {
    }

    /** The guide bubble in navigation was clicked. */
    public static void ninetythreeadwoey(double lat, double lng, String userId, String source) {
        Log.i(TAG, "VAGuideBubbleInNavClicked lat=" + lat + " lng=" + lng + " uid=" + userId + " source=" + source);
    }

    /** The guide bubble in navigation was shown. */
    public static void ninetythreectfkpftd(double lat, double lng, String userId, String source) {
        Log.i(TAG, "VAGuideBubbleInNavShow lat=" + lat + " lng=" + lng + " uid=" + userId + " source=" + source);
    }
}
