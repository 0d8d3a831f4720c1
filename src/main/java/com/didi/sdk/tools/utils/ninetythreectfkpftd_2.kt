package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Activity checks.
 */
class ninetythreectfkpftd_2 {
    object ninetythreeadwoey {
        /** True when the activity is finishing or destroyed, so nothing should be loaded into it. */
        @JvmStatic
        fun ninetythreeadwoey(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
    }
}
