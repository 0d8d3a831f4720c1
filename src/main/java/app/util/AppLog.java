/*
 * Routes log messages through one shared Logger created at class load, with plain, formatted info
 * and debug variants.
 */
package app.util;

import logger.Logger;

public class AppLog {
    
    public static final Logger LOGGER = com.didi.sdk.logging.LoggerFactory.getLogger("Rabbit", "Carrot_Log");
    
    public static void log(String tag, String msg) {
        // Joins tag and message with two spaces into one string instead of passing the tag
        // separately.
        LOGGER.log(tag + "  " + msg);
    }

    public static void logInfoFormat(String tag, String format, Object... args) {
        // String.format runs before the logger is called, so a bad format string throws here.
        LOGGER.info(tag, String.format(format, args));
    }

    public static void logDebug(String tag, String msg) {
        LOGGER.debug(tag,msg);
    }

    public static void logDebugFormat(String tag, String format, Object... args) {
        LOGGER.debug(tag, String.format(format, args));
    }

}
