package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives the recording duration as a plain Int value.
 */
interface AudioRecordDurationListener {

    /**
     * 录音时长回调
     *
     * @param duration 录音时长
     */
    fun reportDuration(duration: Int)

}
