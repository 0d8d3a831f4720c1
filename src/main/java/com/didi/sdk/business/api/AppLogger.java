/*
 * Two static accessors, instance and getInstance, both return Logger.getInstance(), so either
 * spelling reaches the one logger.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class AppLogger {
    private AppLogger() {
    }

    public static Logger instance() {
        return Logger.getInstance();
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
