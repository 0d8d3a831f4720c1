/*
 * Declares mute control and the lifecycle calls a voice component must implement.
 */
package assistant.core;

public interface VoiceController {
    void setMuted(boolean mute);
    void prepare();
    void start();
    void stop();
    void pause();
    void resume();
    void reset();
    void release();
    void destroy();
}
