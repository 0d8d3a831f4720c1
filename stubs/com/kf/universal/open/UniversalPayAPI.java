// Stand-in for the outside pay SDK (com.kf.universal.open.UniversalPayAPI): a billing service stand-in: no payment can be made here, so every payment answers unpaid (onCancel), on the main thread, after the pay parameters are kept for the pay events.
package com.kf.universal.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.open.callback.PayCallback;
import com.kf.universal.open.param.UniversalPayParams;

public final class UniversalPayAPI {

    private UniversalPayAPI() {
    }

    public static void startPayActivity(Activity activity, UniversalPayParams params, final PayCallback callback) {
        if (activity == null || params == null) {
            throw new IllegalArgumentException("activity and params are required");
        }
        OrderStore.INSTANCE.setPayParams(params);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onCancel);
        }
    }
}
