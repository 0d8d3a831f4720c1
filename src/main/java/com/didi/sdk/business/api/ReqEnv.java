/*
 * A singleton subclass of RequestEnv that overrides nothing, so getUrl returns the same base url.
 */
package com.didi.sdk.business.api;

/** The request environment under its short name; same behaviour as {@link RequestEnv}. */
public final class ReqEnv extends RequestEnv {
    private static final ReqEnv INSTANCE = new ReqEnv();

    private ReqEnv() {
    }

    public static ReqEnv getInstance() {
        return INSTANCE;
    }
}
