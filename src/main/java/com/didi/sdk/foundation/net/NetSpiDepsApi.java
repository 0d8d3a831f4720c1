/*
 * Static bridge with no state of its own: each call goes to HostProvider or to Android's log at
 * that moment, so a base URL changed at run time shows in the next call.
 */
package com.didi.sdk.foundation.net;

import android.util.Log;

import com.didi.sdk.business.api.HostProvider;

/**
 * What the net layer takes from the host app: the default base URL (the host setting of
 * HostProvider, which a run or a test points at its server) and its error log.
 */
public final class NetSpiDepsApi {
    private static final String TAG = "NetRequest";

    private NetSpiDepsApi() {
    }

    public static String getDefaultBaseUrl() {
        return HostProvider.getInstance().getBaseUrl();
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
