/*
 * Adapts a camera preview to its hosting activity. It keeps the camera id, zoom factor and focus
 * distance, restoring them from a Bundle in the constructor and writing them back with saveState
 * under the same keys. Visibility, reset, resume, drawing and destroy are forwarded to an overlay
 * controller that this class creates and owns. Hiding the preview also switches off the torch if
 * it is flagged on. Most other callbacks are empty or return fixed values.
 */
package app.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.sdk.foundation.qrscan.camera3.preview.PreviewApplicationInterface;

public class ApplicationInterface implements PreviewApplicationInterface {
    public static final String INTERFACE_NAME = "MyApplicationInterface";
    /**
     * Created once in the constructor and never reassigned, so every forwarding method reaches the
     * same controller.
     */
    public final overlay.OverlayController controller;
    public final CaptureExtendActivity activity;
    public int cameraId = 0;
    public int zoomFactor = 0;
    public float focusDistance = 0.0f;
    /**
     * When true, hiding the preview turns the torch off through the activity and resets this flag;
     * saveState does not store it.
     */
    public boolean torchOn;

    /**
     * A null savedInstanceState means a fresh start, so the fields keep their defaults of 0 and
     * 0.0f. Missing keys fall back to the same defaults.
     */
    public ApplicationInterface(CaptureExtendActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.controller = new overlay.OverlayController(activity);
        if (savedInstanceState != null) {
            cameraId = savedInstanceState.getInt("cameraId", 0);
            zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
            focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);

        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public boolean isFocusEnabled() {
        return true;
    }

    @Override
    public boolean isTorchAvailable() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public String getStatusText(boolean inAutoBrightness) {
        return "";
    }

    @Override
    public void onFlashChanged(boolean flashOn) {

    }

    @Override
    public void onSettingChanged(String key, boolean value) {
    }

    public overlay.OverlayController getController() {
        return this.controller;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public String getZoomText() {
        // Always "0", whatever zoomFactor holds.
        return "0";
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isRefresh) {
        // The torch is switched off before the controller is hidden, so it never stays lit behind
        // a hidden preview.
        if (!visible && this.torchOn) {
            this.activity.setTorchEnabled(false);
            this.torchOn = false;
        }
        this.controller.setVisible(visible);

    }

    @Override
    public void onReset() {
        this.controller.reset();
    }

    @Override
    public void onDisplayChanged(int rotation) {

    }

    @Override
    public Pair<Integer, Integer> getPreviewSize() {
        // Callers get null, not a size, so they must handle the absent value.
        return null;
    }

    /**
     * The keys must match the ones read in the constructor, or the restored values silently fall
     * back to defaults.
     */
    public void saveState(Bundle state) {
        state.putInt("cameraId", cameraId);
        state.putInt("zoom_factor", zoomFactor);
        state.putFloat("focus_distance", focusDistance);
    }

    @Override
    public void setFocusDistance(float focusDistance) {
        this.focusDistance = focusDistance;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void setZoomFactor(int zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    @Override
    public void setOverlayVisible(boolean isOverlay) {
        this.controller.setOverlayVisible(isOverlay);
    }

    @Override
    public void onResume() {
        // Resuming clears the overlay exactly as onReset does.
        this.controller.reset();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void drawOverlay(Canvas canvas) {
        controller.onDraw(canvas);
    }

    @Override
    public float getFocusDistance() {
        return focusDistance;
    }

    /**
     * Releases the controller's resources; call it only once the preview is no longer drawn.
     */
    public void onDestroy() {
        overlay.OverlayController controller = this.controller;
        if (controller != null) {
            controller.onDestroy();
        }
    }
}
