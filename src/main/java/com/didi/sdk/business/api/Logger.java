/*
 * Routes every public logging method into write, which fills in the default tag, renders null
 * messages and throwables, prints through android.util.Log, then hands the same priority, tag and
 * line to each listener on the calling thread. info, log and logMessage write at INFO; the error
 * variants and logError write at ERROR; logWithThrowable picks the level by whether a throwable is
 * given.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's logger: writes through android.util.Log and hands every line to the listeners added
 * through {@link #addListener(LogConfig.Listener)}. All logger names of this package (AppLog,
 * AppLogger, BusinessLogger, LogService, ApiLog, DidiLog, DriverLogger, ...) hand out this one
 * instance.
 */
public final class Logger {

    static final String DEFAULT_TAG = "HHDriver";

    private static final Logger INSTANCE = new Logger();

    /**
     * Copy-on-write, so listeners may be added or removed from other threads, or from inside
     * onLog, while a line is being delivered.
     */
    private final List<LogConfig.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a config set by init on one thread is seen by getConfig on another.
     */
    private volatile LogConfig config;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** Keeps the host's log configuration (application, debug flag, user, upload url). */
    public void init(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    public void addListener(LogConfig.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LogConfig.Listener listener) {
        listeners.remove(listener);
    }

    private void write(int priority, String tag, String msg, Throwable tr) {
        // A null or empty tag falls back to DEFAULT_TAG, so error("x", e), which takes no tag,
        // prints under HHDriver, and listeners see that same tag.
        final String t = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        String line = msg == null ? "null" : msg;
        if (tr != null) {
            // The stack trace goes on the line after the message: error("boom", e) yields "boom",
            // a newline, then e's trace, all as one string.
            line = line + '\n' + Log.getStackTraceString(tr);
        }
        // Printed before the listeners run, so the line reaches the system log even if a listener
        // then throws.
        Log.println(priority, t, line);
        for (LogConfig.Listener listener : listeners) {
            listener.onLog(priority, t, line);
        }
    }

    public void info(String msg) {
        write(Log.INFO, null, msg, null);
    }

    public void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void error(String msg) {
        write(Log.ERROR, null, msg, null);
    }

    public void error(String msg, Throwable tr) {
        write(Log.ERROR, null, msg, tr);
    }

    public void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public void error(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public void log(String msg) {
        write(Log.INFO, null, msg, null);
    }

    public void log(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void logMessage(String msg) {
        write(Log.INFO, null, msg, null);
    }

    public void logError(String msg) {
        write(Log.ERROR, null, msg, null);
    }

    public void logErrorWithTag(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public void logWithThrowable(String msg, Throwable tr) {
        // INFO when tr is null and ERROR otherwise, so the same method serves both plain and
        // failure messages.
        write(tr == null ? Log.INFO : Log.ERROR, null, msg, tr);
    }
}
