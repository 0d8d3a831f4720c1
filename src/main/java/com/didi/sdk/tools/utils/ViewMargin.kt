/*
 * Only the start margin changes; setting layoutParams again makes the view request a layout, and
 * views without margin params are left alone.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

/** Sets the view's start margin, in pixels, where its layout params have margins. */
fun View.updateMargin(start: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    layoutParams = params
}
