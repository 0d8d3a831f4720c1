// Stand-in for the outside address SDK's log (com.sdk.address.util.LogUtil): writes to android.util.Log.
package com.sdk.address.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
