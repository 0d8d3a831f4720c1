package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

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

    public ScanController getScanController() {
        return scanController;
    }
}
