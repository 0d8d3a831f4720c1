/*
 * Reads sizes from the system Resources, which hold the metrics of the whole display rather than
 * those of any app window.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources

/** Screen sizes in pixels, from the system display metrics. */
object DisplayHelper {
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // A status bar height the system does not define gives 0 instead of an error.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
