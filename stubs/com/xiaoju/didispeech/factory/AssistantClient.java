// Stand-in for the outside speech-assistant SDK (com.xiaoju.didispeech.factory.AssistantClient): an engine
// stand-in that lets the code run. No speech engine exists here, so a session asks the listener for its
// configuration, as the engine does, and then reports ERROR_NO_ENGINE; stop, cancel and release end it.
package com.xiaoju.didispeech.factory;

import android.content.Context;

import com.xiaoju.didispeech.client.DriverSpeechListener;

import java.util.Map;

public class AssistantClient {

    public static final int ERROR_NO_ENGINE = 9001;
    public static final int ERROR_RELEASED = 9002;

    private final Context context;
    private final String name;
    private volatile boolean released;
    private volatile boolean running;

    public AssistantClient(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start(DriverSpeechListener listener, Map<String, Object> params) {
        session(listener);
    }

    public void startAsr(DriverSpeechListener listener, Map<String, Object> params) {
        session(listener);
    }

    private void session(DriverSpeechListener listener) {
        if (listener == null) {
            return;
        }
        if (released) {
            listener.onError(ERROR_RELEASED, "client " + name + " released");
            return;
        }
        running = true;
        listener.configCallBack();
        running = false;
        listener.onError(ERROR_NO_ENGINE, "no speech engine");
    }

    public void stop() {
        running = false;
    }

    public void cancel() {
        running = false;
    }

    public void release() {
        running = false;
        released = true;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isReleased() {
        return released;
    }
}
