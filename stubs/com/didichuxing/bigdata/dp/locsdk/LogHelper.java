// Stand-in for the location SDK's logger (com.didichuxing.bigdata.dp.locsdk.LogHelper): logs to logcat and,
// once a log directory is set and the helper is initialised, appends write() lines to a file there.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class LogHelper {
    private static final String TAG = "locsdk";
    private static File logDir;
    private static Writer writer;
    private static boolean initialized;

    private LogHelper() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setLogDir(File dir) {
        close();
        logDir = dir;
    }

    public static synchronized void write(String line) {
        Log.i(TAG, String.valueOf(line));
        if (!initialized || logDir == null) {
            return;
        }
        try {
            if (writer == null) {
                if (!logDir.exists() && !logDir.mkdirs()) {
                    return;
                }
                writer = new FileWriter(new File(logDir, "locsdk.log"), true);
            }
            writer.write(System.currentTimeMillis() + " " + line + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.w(TAG, "log write failed", e);
        }
    }

    public static synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
        initialized = false;
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
