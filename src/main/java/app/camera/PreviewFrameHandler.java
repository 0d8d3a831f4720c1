/*
 * Implements Camera.PreviewCallback as a one-shot relay: setHandler arms a single delivery, and
 * the next preview frame is posted to that Handler as a Message. The message uses the stored what
 * code and carries the frame bytes as obj. The CPU count is read once when the class loads.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public final class PreviewFrameHandler implements Camera.PreviewCallback {
    public static final int cpuCount;
    public static final String TAG = "ninetythreectfkpftd";

    public long lastFrameTime;
    public int frameCount;
    public Handler handler;

    public int what;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
    }

    /**
     * Arms exactly one delivery; call it again for each further frame wanted.
     */
    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // One frame per registered handler; the handler is cleared after use.
        Handler handler = this.handler;
        this.handler = null;
        if (handler != null) {
            // Frames that arrive while no handler is set are dropped, and the byte array is passed
            // on as Message.obj.
            Message msg = handler.obtainMessage(what, data);
            msg.sendToTarget();
        }
    }
}
