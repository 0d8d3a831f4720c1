/*
 * One eagerly created instance reports a volatile recording flag, so readers on any thread see its
 * latest write; the flag starts false.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * The recorder service: tells whether serving audio is being recorded.
 */
class AudioRecordService private constructor() {

    @Volatile
    private var recording = false

    fun isRecording(): Boolean = recording

    companion object {
        private val instance = AudioRecordService()

        @JvmStatic
        fun getInstance(): AudioRecordService = instance
    }
}
