/*
 * Static helpers that reduce a context to the application's base context and start activities,
 * turning any launch failure into a false result, optionally with a toast.
 */
package com.didi.dr.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.didi.dr.R;
import ui.ToastUtils;

public class ActivityUtils {
    /**
     * Calling this constructor always throws, so the class is used only through its static
     * methods.
     */
    public ActivityUtils() {
        throw new AssertionError();
    }

    // Returns the application's base context, or the application context itself if it is not an Application.
    public static Context unwrapContext(Context context) {
        if (context == null) {
            return context;
        }
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            if (appContext instanceof Application) {
                return ((Application) appContext).getBaseContext();
            }
            return appContext;
        }
        // With no application context available, the given context is returned unchanged.
        return context;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        // Always shows the failure toast.
        return startActivityOrToast(context, intent, true);
    }

    public static boolean startActivityOrToast(Context context, Intent intent, boolean showToast) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            if (showToast) {
                ToastUtils.showToast(context, R.string.start_activity_failed);
            }
            return false;
        }
    }
}
