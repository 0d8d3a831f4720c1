package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 粘性的 [AudioRecordStateListener]
 */
interface StickyAudioRecordStateListener : AudioRecordStateListener
