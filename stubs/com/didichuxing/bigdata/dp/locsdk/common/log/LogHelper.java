// Stand-in for the location SDK's common logger (com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper):
// one logger, reachable as logger and as instance, writing to logcat.
package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.util.Log;

public final class LogHelper {
    public static final Logger logger = new Logger("locsdk_common");
    public static final Logger instance = logger;

    private LogHelper() {
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void info(String msg) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
