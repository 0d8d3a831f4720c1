/*
 * Wraps Android's Log calls behind one shared static threshold, logLevel. Each level method
 * returns 0 without logging when logLevel is above that method's level, and otherwise returns what
 * the matching Log call returns. setLevel changes the threshold for every caller in the process,
 * and logCaller builds a debug line from an object and the name of the method that called it.
 */
package tracking;

import android.util.Log;

/**
 * HTTP 模块统一日志封装。
 *
 * 通过 logLevel（Log.DEBUG 等）控制是否输出；低于 logLevel 的日志直接返回 0。
 */
public final class Logger {
    public static final String TAG = "didihttp";
    public static final String levelFileName = "loglevel.txt";
    /**
     * Starts at VERBOSE, so every level is written until setLevel raises the threshold.
     */
    public static int logLevel = Log.VERBOSE;

    public Logger() {
        // Throws on construction because every member is static.
        throw new RuntimeException();
    }

    public static boolean isLoggable() {
        return false;
    }

    @Deprecated
    public static boolean isLoggableLegacy() {
        return false;
    }

    public static void setLevel(int level) {
        // isLoggable returns false, so this branch does not run and the level passed in is stored
        // as given.
        if (Logger.isLoggable()) {
            Logger.logLevel = Log.VERBOSE;
        } else {
            Logger.logLevel = level;
        }
    }

    public static int verbose(String tag, String msg) {
        return logLevel > Log.VERBOSE ? 0 : Log.v(tag, msg);
    }

    public static int verboseWithThrowable(String tag, String msg, Throwable t) {
        return logLevel > Log.VERBOSE ? 0 : Log.v(tag, msg, t);
    }

    /**
     * For example, with logLevel set to Log.INFO (4), a debug call (3) passes the 4 > 3 test and
     * returns 0, while warn (5) fails it and logs.
     */
    public static int debug(String tag, String msg) {
        return logLevel > Log.DEBUG ? 0 : Log.d(tag, msg);
    }

    public static int debugWithThrowable(String tag, String msg, Throwable t) {
        return logLevel > Log.DEBUG ? 0 : Log.d(tag, msg, t);
    }

    public static int info(String tag, String msg) {
        return logLevel > Log.INFO ? 0 : Log.i(tag, msg);
    }

    public static int infoWithThrowable(String tag, String msg, Throwable t) {
        return logLevel > Log.INFO ? 0 : Log.i(tag, msg, t);
    }

    public static int warn(String tag, String msg) {
        return logLevel > Log.WARN ? 0 : Log.w(tag, msg);
    }

    public static int warnThrowable(String tag, Throwable t) {
        return logLevel > Log.WARN ? 0 : Log.w(tag, t);
    }

    public static int warnWithThrowable(String tag, String msg, Throwable t) {
        return logLevel > Log.WARN ? 0 : Log.w(tag, msg, t);
    }

    public static int error(String tag, String msg) {
        return logLevel > Log.ERROR ? 0 : Log.e(tag, msg);
    }

    public static int errorWithThrowable(String tag, String msg, Throwable t) {
        return logLevel > Log.ERROR ? 0 : Log.e(tag, msg, t);
    }

    /**
     * 以 debug 级别输出对象的 hashCode 与调用方法名。
     */
    public static void logCaller(Object obj) {
        StringBuilder sb = new StringBuilder();
        // obj must be non-null, since hashCode and getClass are called on it.
        sb.append(obj.hashCode());

        // Element 0 is logCaller itself, so element 1 is the method that called it, and its name
        // is appended after a bar.
        StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
        if (traces != null && traces.length >= 2 && traces[1] != null) {
            sb.append("|").append(traces[1].getMethodName());
        }

        Logger.debug(obj.getClass().getSimpleName(), sb.toString());
    }
}
