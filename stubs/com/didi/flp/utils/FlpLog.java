// Stand-in for the fused-location SDK's log call (com.didi.flp.utils.FlpLog): goes to the app's logger set in
// LogUtils, or to logcat without one.
package com.didi.flp.utils;

import android.util.Log;

import fusion.Logger2;

public final class FlpLog {
    private FlpLog() {
    }

    public static void log(String msg) {
        Logger2 logger = LogUtils.logger;
        if (logger != null) {
            logger.log(msg);
        } else {
            Log.d("flp", String.valueOf(msg));
        }
    }
}
