/*
 * Keeps two per-scene marks in concurrent maps keyed by scene number; a later set overwrites that
 * scene's mark, and reset clears both maps for every scene.
 */
package com.didi.sdk.foundation.core.audiorecorder

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps, per permission-check scene, whether the permission dialog was shown and which button was clicked.
 */
class MicPermissionController {
    private val shown = ConcurrentHashMap<Int, Boolean>()
    private val clicked = ConcurrentHashMap<Int, Boolean>()

    fun setDialogShown(scene: Int, isShown: Boolean) {
        shown[scene] = isShown
    }

    /** [goSettings] true for the "go to settings" button, false for "cancel". */
    fun setDialogClicked(scene: Int, goSettings: Boolean) {
        clicked[scene] = goSettings
    }

    /**
     * A scene that was never marked reads as false.
     */
    fun isDialogShown(scene: Int): Boolean = shown[scene] == true

    /**
     * Null when no click was recorded for the scene, unlike false for cancel.
     */
    fun getDialogClicked(scene: Int): Boolean? = clicked[scene]

    fun reset() {
        shown.clear()
        clicked.clear()
    }
}
