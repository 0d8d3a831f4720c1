/*
 * A static access point that forwards to the shared Logger instance.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class ApiLog {
    private ApiLog() {
    }

    public static Logger get() {
        return Logger.getInstance();
    }
}
