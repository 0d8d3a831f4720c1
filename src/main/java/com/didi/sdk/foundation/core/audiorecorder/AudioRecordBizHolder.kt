/*
 * Hands every caller the same AudioRecordLogger and MicPermissionController, created on first use
 * of the object; @JvmStatic lets Java call the getters statically.
 */
package com.didi.sdk.foundation.core.audiorecorder

/**
 * Holds the recorder's shared parts: its log and the microphone permission markers.
 */
object AudioRecordBizHolder {
    private val logger = AudioRecordLogger()
    private val micPermissionController = MicPermissionController()

    @JvmStatic
    fun logger(): AudioRecordLogger = logger

    @JvmStatic
    fun micPermissionController(): MicPermissionController = micPermissionController
}
