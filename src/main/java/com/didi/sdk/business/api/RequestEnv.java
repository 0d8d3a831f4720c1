/*
 * Reads the url from HostProvider on each getUrl call, so a changed base url is seen at once.
 */
package com.didi.sdk.business.api;

/** The request environment: the url requests go to; backed by {@link HostProvider}. */
public class RequestEnv {
    private static final RequestEnv INSTANCE = new RequestEnv();

    /**
     * Package-private so ReqEnv can subclass it.
     */
    RequestEnv() {
    }

    public static RequestEnv getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        return HostProvider.getInstance().getBaseUrl();
    }
}
