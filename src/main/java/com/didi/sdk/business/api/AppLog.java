/*
 * Static accessor; every call returns the same Logger.getInstance() object.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class AppLog {
    private AppLog() {
    }

    public static Logger instance() {
        return Logger.getInstance();
    }
}
