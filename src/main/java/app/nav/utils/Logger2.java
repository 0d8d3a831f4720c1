/*
 * Gives navigation code four log levels. Each one passes the tag and the message unchanged to the
 * matching LogUtil method, with no filtering here.
 */
package app.nav.utils;

import logging.LogUtil;

/** Navigation logging, to the Android log through {@link LogUtil}. */
public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtil.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.error(tag, msg);
    }
}
