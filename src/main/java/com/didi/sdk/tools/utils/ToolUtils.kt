/*
 * Defines foreground as the negation of DownloadListener.AppState.isAppBackground, so the two
 * always agree and the context goes unused.
 */
package com.didi.sdk.tools.utils

import android.content.Context

/** App-wide helpers. */
class ToolUtils {
    object AppState {
        /** True while one of the app's activities is started. */
        @JvmStatic
        fun isAppOnForeground(context: Context?): Boolean = !DownloadListener.AppState.isAppBackground(context)
    }
}
