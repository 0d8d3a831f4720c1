/*
 * Implements every VoiceAssistant method with an empty body, so a subclass overrides only what it
 * needs and any other call does nothing.
 */
package app.voice;

import java.util.Map;

public class NoopVoiceAssistant implements VoiceAssistant {
    @Override
    public void cancel() {
    }

    @Override
    public void start(Map<String, Object> params) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void wakeUp(Map<String, Object> params) {
    }
}
