/*
 * Static alias whose logger() returns the shared Logger singleton.
 */
package com.didi.sdk.business.api;

/** A name of the host logger; hands out the one {@link Logger}. */
public final class LogProvider {
    private LogProvider() {
    }

    public static Logger logger() {
        return Logger.getInstance();
    }
}
