/*
 * Static getInstance returns Logger.getInstance(), the same logger that the other logger names
 * hand out.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class DriverLogger {
    private DriverLogger() {
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
