/*
 * Builds a new, empty set for AudioRecordUploadListener on each invoke, backed by a
 * ConcurrentHashMap so adds, removes and iteration may overlap across threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object AudioUploadListenersInit : Function0<MutableSet<AudioRecordUploadListener>> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
