/*
 * Tells whether an activity can still be used; isUnavailable only delegates, so both methods
 * always give the same answer.
 */
package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** True when there is no activity to show a screen from: none, or finishing or destroyed. */
    @JvmStatic
    fun isUnavailable(activity: Activity?): Boolean = isActivityInvalid(activity)
}
