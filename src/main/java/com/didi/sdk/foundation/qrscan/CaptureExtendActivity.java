package com.didi.sdk.foundation.qrscan;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * The QR-code scan screen; its scan controller tells whether scanning was stopped.
 */
public class CaptureExtendActivity extends Activity {

    /** Starts and stops the scanning of this screen. */
    public static class ScanController {
        private volatile boolean stopped;

        public boolean isStopped() {
            return stopped;
        }

        public void stop() {
            stopped = true;
        }

        public void start() {
            stopped = false;
        }
    }

    private final ScanController scanController = new ScanController();

    private boolean torchEnabled;

    public ScanController getScanController() {
        return scanController;
    }

    /** Turns the flashlight of the first camera that has one on or off. */
    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, enabled);
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.w("CaptureExtendActivity", "torch not switched", e);
        }
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }
}
