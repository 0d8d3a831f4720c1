// Stand-in for the outside sign-in SDK's log (com.didi.unifylogin.utils.LoginLog): writes to android.util.Log.
package com.didi.unifylogin.utils;

import android.util.Log;

public final class LoginLog {

    public static final String TAG = "OneLogin";

    private LoginLog() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
