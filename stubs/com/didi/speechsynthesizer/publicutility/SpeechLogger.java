// Stand-in for the outside TTS SDK's log (com.didi.speechsynthesizer.publicutility.SpeechLogger): writes to
// android.util.Log.
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

public final class SpeechLogger {

    private SpeechLogger() {
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
