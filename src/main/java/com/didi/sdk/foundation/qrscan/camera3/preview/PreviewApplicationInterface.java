package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

/**
 * What the scan screen's camera preview asks of its host: the camera, zoom and focus to use, the
 * overlay to draw, and the preview's life-cycle and visibility changes.
 */
public interface PreviewApplicationInterface {
    Context getContext();

    boolean isFocusEnabled();

    boolean isTorchAvailable();

    boolean isRecording();

    void onPrepare();

    void onStart();

    void onStop();

    String getStatusText(boolean inAutoBrightness);

    void onFlashChanged(boolean flashOn);

    void onSettingChanged(String key, boolean value);

    int getCameraId();

    String getZoomText();

    void onVisibilityChanged(boolean visible, boolean isRefresh);

    void onReset();

    void onDisplayChanged(int rotation);

    Pair<Integer, Integer> getPreviewSize();

    void setFocusDistance(float focusDistance);

    void onTouchEvent(MotionEvent event);

    void setCameraId(int cameraId);

    void setZoomFactor(int zoomFactor);

    void setOverlayVisible(boolean isOverlay);

    void onResume();

    void onPause();

    void drawOverlay(Canvas canvas);

    float getFocusDistance();
}
