/*
 * Application interceptor shared by every NetRequestClient through INSTANCE. The flag is static,
 * so init() switches logging on for all clients at once; until then requests pass through
 * untouched.
 */
package com.didi.sdk.foundation.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL, status and time once {@link #init()} has run (NetRequestManager
 * does at its init).
 */
public final class NetRequestLogInterceptor implements Interceptor {
    private static final String TAG = "NetRequest";

    public static final NetRequestLogInterceptor INSTANCE = new NetRequestLogInterceptor();

    private static volatile boolean enabled;

    public static void init() {
        enabled = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) {
            return chain.proceed(request);
        }
        // Time is taken around proceed, so it covers connecting, sending and reading the response
        // headers. Integer division truncates: 2,900,000 ns is logged as 2 ms.
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
            return response;
        } catch (IOException e) {
            Log.d(TAG, request.method() + " " + request.url() + " failed: " + e);
            // Rethrown so OkHttp still reports the failure to the call's own callback.
            throw e;
        }
    }
}
