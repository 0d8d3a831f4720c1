/*
 * Sends each message to the Android log at INFO under the tag AudioRecorder.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.util.Log

/**
 * The recorder's log.
 */
class AudioRecordLogger {
    fun log(msg: String) {
        Log.i("AudioRecorder", msg)
    }
}
