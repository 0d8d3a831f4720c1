package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Listens to the upload of recorded audio.
 */
interface AudioRecordUploadListener
