/*
 * Gives Java callers a static call that forwards straight to ClickThrottle.
 */
package com.didi.sdk.tools.utils

import ui.procedure.ClickThrottle

/** Click debouncing; the throttle itself is ClickThrottle. */
object ClickUtil {
    @JvmStatic
    fun isFastClick(): Boolean = ClickThrottle.isFastClick()
}
