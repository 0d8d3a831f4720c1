/*
 * Passes a string resource id to the ToastService singleton; the private constructor leaves only
 * the static show.
 */
package com.didi.sdk.business.view.toast;

import androidx.annotation.StringRes;

import com.didi.sdk.business.api.ToastService;

/** Shows a short toast of a string resource through the host {@link ToastService}. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(@StringRes int resId) {
        ToastService.getInstance().show(resId);
    }
}
