/*
 * Writes recorder log lines through AudioRecordBizHolder's logger. Logger2.log forwards to the
 * same method, and both are static for Java callers.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder

/**
 * The app side of the audio recorder: its log, under both names its callers use.
 */
object AudioRecorderInitHelper {
    @JvmStatic
    fun log(msg: String) {
        AudioRecordBizHolder.logger().log(msg)
    }

    object Logger2 {
        @JvmStatic
        fun log(msg: String) {
            AudioRecorderInitHelper.log(msg)
        }
    }
}
