/*
 * A singleton reachable through both getInstance and instance. openUrl builds an ACTION_VIEW
 * intent and starts it, and navigate only forwards to openUrl. A missing handler activity is
 * logged and turned into false instead of being thrown.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens web pages: hands the url to the activity that views it, from the given context (a new task
 * when the context is no activity). An empty url or a null context opens nothing.
 */
public class WebNavigator {
    private static final WebNavigator INSTANCE = new WebNavigator();

    /**
     * Package-private, so only this package can create or subclass it.
     */
    WebNavigator() {
    }

    public static WebNavigator getInstance() {
        return INSTANCE;
    }

    /** Same instance as {@link #getInstance()}. */
    public static WebNavigator instance() {
        return INSTANCE;
    }

    /** True when an activity was started for the url. */
    public boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // Uri.parse does not validate, so any non-empty text reaches startActivity.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.getInstance().error("WebNavigator", "no page for " + url, e);
            return false;
        }
    }

    /** Same as {@link #openUrl(Context, String)}. */
    public boolean navigate(Context context, String url) {
        return openUrl(context, url);
    }
}
