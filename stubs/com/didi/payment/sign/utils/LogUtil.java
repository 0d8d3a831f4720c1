// Stand-in for the outside payment-sign SDK's log (com.didi.payment.sign.utils.LogUtil): writes to android.util.Log.
package com.didi.payment.sign.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
