package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Listens to the recorder's state.
 */
interface AudioRecordStateListener
