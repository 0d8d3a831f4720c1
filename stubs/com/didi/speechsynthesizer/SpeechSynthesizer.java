// Stand-in for the outside TTS SDK's engine (com.didi.speechsynthesizer.SpeechSynthesizer): an engine stand-in
// that lets the code run. It makes no sound: speak runs the listener through start, synthesis end and speech
// end on its own thread (an empty text is an error); cancel reports onCancel for a speech under way.
package com.didi.speechsynthesizer;

import android.content.Context;

import com.didi.speechsynthesizer.publicutility.SpeechError;

public class SpeechSynthesizer {

    public static final int ERROR_EMPTY_TEXT = 1;

    private final Context context;
    private volatile SpeechSynthesizerListener listener;
    private volatile boolean speaking;

    public SpeechSynthesizer(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int speak(final String text) {
        final SpeechSynthesizerListener l = listener;
        if (text == null || text.isEmpty()) {
            if (l != null) {
                l.onError(this, new SpeechError(ERROR_EMPTY_TEXT, "empty text"));
            }
            return -1;
        }
        speaking = true;
        new Thread(() -> {
            if (l == null) {
                speaking = false;
                return;
            }
            l.onStartWorking(this);
            l.onSpeechStart(this);
            l.onSynthesizeFinish(this);
            if (speaking) {
                speaking = false;
                l.onSpeechFinish(this);
            }
        }, "speech-synthesizer").start();
        return 0;
    }

    public void cancel() {
        SpeechSynthesizerListener l = listener;
        if (speaking) {
            speaking = false;
            if (l != null) {
                l.onCancel(this);
            }
        }
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void release() {
        speaking = false;
        listener = null;
    }
}
