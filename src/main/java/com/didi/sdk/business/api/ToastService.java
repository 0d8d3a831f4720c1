/*
 * Each show call reads the application context anew, so toasts start working once BusinessContext
 * has one. The int overloads resolve a string resource and pass it to the CharSequence show, which
 * does the thread hop. showToast, showError and showSuccess only forward, so they all look the
 * same on screen.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts on the main thread with the application context. A null or empty message
 * shows nothing; before the Application is set nothing is shown either.
 */
public class ToastService {
    private static final ToastService INSTANCE = new ToastService();
    /**
     * Bound to the main looper so posted toasts run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Package-private so ToastHelper can extend it.
     */
    ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void show(CharSequence msg) {
        final Context ctx = BusinessContext.getInstance().getAppContext();
        if (ctx == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            // ctx and msg are captured before posting, so the toast uses the values read at call
            // time.
            MAIN.post(() -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /** Shows the string resource; 0 shows nothing. */
    public void show(int resId) {
        final Context ctx = BusinessContext.getInstance().getAppContext();
        if (ctx == null || resId == 0) {
            return;
        }
        show(ctx.getString(resId));
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void showError(int resId) {
        show(resId);
    }

    public void showSuccess(int resId) {
        show(resId);
    }
}
