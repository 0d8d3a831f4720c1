package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives recording failures, each identified by an integer error code.
 */
interface AudioRecordErrorListener {

    /**
     * 录音错误上报
     *
     * @param errCode 错误码
     */
    fun onAudioRecordError(errCode: Int)

}
