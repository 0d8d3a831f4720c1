/*
 * A single volatile flag, false at start, that any thread may set and read; it holds no dialog
 * itself.
 */
package com.didi.sdk.business.core.carstatus

/** Whether the go-offline intervention dialog is on screen, so that only one is shown. */
object EndOffInterveneDialog {
    @Volatile
    private var showing = false

    @JvmStatic
    fun setShowing(value: Boolean) {
        showing = value
    }

    @JvmStatic
    fun isShowing(): Boolean = showing
}
