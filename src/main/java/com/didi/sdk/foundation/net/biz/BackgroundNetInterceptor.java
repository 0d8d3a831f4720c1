/*
 * One shared instance sits in every NetRequestClient. The flag is volatile because it is set on
 * one thread and read on OkHttp's threads.
 */
package com.didi.sdk.foundation.net.biz;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Holds whether the app is in the background (NetRequestManager.onForeground/onBackground) and
 * tells the server so in a header of every request.
 */
public final class BackgroundNetInterceptor implements Interceptor {
    public static final BackgroundNetInterceptor INSTANCE = new BackgroundNetInterceptor();

    public static final String HEADER = "background";

    private volatile boolean inBackground;

    private BackgroundNetInterceptor() {
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The flag is read when the call runs, not when it is queued, so a call queued in the
        // foreground that starts after the flag is set sends "1". header() replaces any value the
        // request already set.
        return chain.proceed(chain.request().newBuilder().header(HEADER, inBackground ? "1" : "0").build());
    }
}
