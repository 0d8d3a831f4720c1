/*
 * Common operations of a speech backend: start, wake up, stop, cancel and release.
 */
package app.voice;

import java.util.Map;

public interface VoiceAssistant {
    void cancel();

    void start(Map<String, Object> params);

    void stop();

    void release();

     void wakeUp(Map<String, Object> params);
}
