/*
 * Singleton that returns the top activity tracked by ActivityStackManager, of any Activity type,
 * where AppHolder and AppStateProvider return only a FragmentActivity.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * The current activity under a scrambled name (no download listener); backed by
 * {@link ActivityStackManager}.
 */
public final class DownloadListener {
    private static final DownloadListener INSTANCE = new DownloadListener();

    private DownloadListener() {
    }

    public static DownloadListener getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }
}
