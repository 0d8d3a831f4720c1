/*
 * Each instance builds its own OkHttpClient, so its calls have their own dispatcher and connection
 * pool, and cancel on one client never reaches the other's calls.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

/**
 * The client that NetRequestManager.requestNew sends through; NetRequestManager creates it only
 * when init brings a new-request config. It sends the same way as NetRequestClient.
 */
public class NetNewRequestClient extends NetRequestClient {
    public NetNewRequestClient(Context context) {
        super(context);
    }
}
