/*
 * Answers the background check from the activity stack's foreground state; the context argument is
 * never read, so null is accepted. ToolUtils builds its foreground check on this one.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.api.ActivityStackManager

/** App-state helpers. */
class DownloadListener {
    object AppState {
        /** True while none of the app's activities is started (the app is in the background). */
        @JvmStatic
        fun isAppBackground(context: Context?): Boolean = !ActivityStackManager.getInstance().isForeground()
    }
}
