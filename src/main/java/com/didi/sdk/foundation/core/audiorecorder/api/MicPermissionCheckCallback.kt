package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told when the microphone permission check changes.
 */
interface MicPermissionCheckCallback
