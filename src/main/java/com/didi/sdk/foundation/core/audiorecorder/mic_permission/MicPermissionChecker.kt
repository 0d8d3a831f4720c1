/*
 * Gives the four permission-check scenes the fixed numbers 1 to 4 and a label for each. The IntDef
 * has SOURCE retention, so only lint checks callers, and at run time sceneDesc accepts any Int.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import androidx.annotation.IntDef

/**
 * The scenes in which the microphone permission is checked.
 */
object MicPermissionChecker {
    const val SCENE_DEFAULT = 1
    const val SCENE_START_OFF = 2
    const val SCENE_AUTO_END_OFF = 3
    const val SCENE_TRIP_CHECK = 4

    @IntDef(SCENE_DEFAULT, SCENE_START_OFF, SCENE_AUTO_END_OFF, SCENE_TRIP_CHECK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    /**
     * Any other number falls through to the last branch with the value embedded, so sceneDesc(9)
     * returns 未知(9).
     */
    @JvmStatic
    fun sceneDesc(@InternalMicPermisCheckScene scene: Int): String = when (scene) {
        SCENE_DEFAULT -> "默认"
        SCENE_START_OFF -> "出车"
        SCENE_AUTO_END_OFF -> "自动收车"
        SCENE_TRIP_CHECK -> "行程检查"
        else -> "未知($scene)"
    }
}
