// Stand-in for the navigation SDK's display helper (com.didi.hawaii.utils.DisplayUtils).
package com.didi.hawaii.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to px at the context's density, rounded half up. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
