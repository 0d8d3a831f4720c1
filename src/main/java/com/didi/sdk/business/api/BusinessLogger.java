/*
 * Static getLogger returns Logger.getInstance(), the same logger that the other logger names hand
 * out.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class BusinessLogger {
    private BusinessLogger() {
    }

    public static Logger getLogger() {
        return Logger.getInstance();
    }
}
