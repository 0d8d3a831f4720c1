/*
 * Keeps the VoiceSession and AssistantPanel given to its constructor in public, reassignable
 * fields. Every VoiceCallback method has an empty body, so each event is dropped unless a subclass
 * overrides that method.
 */
package app.voice;

import assistant.core.AssistantPanel;
import assistant.core.VoiceSession;

public class SessionCallback implements VoiceCallback {
    public AssistantPanel options;
    public VoiceSession session;

    public SessionCallback(VoiceSession session, AssistantPanel options) {
        this.session = session;
        this.options = options;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onPartialResult(Object data) {

    }

    @Override
    public void onInfo(String data) {

    }

    @Override
    public void onFinalResult(Object data) {

    }

    @Override
    public void onVolumeChange(float data) {

    }

    @Override
    public void onRecordBegin() {

    }

    @Override
    public void onRecordEnd() {

    }

    @Override
    public void onError(int code) {

    }
}
