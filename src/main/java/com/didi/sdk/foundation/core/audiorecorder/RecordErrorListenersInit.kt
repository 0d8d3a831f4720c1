/*
 * Creates a new concurrent set of AudioRecordErrorListener on each invoke; duplicates collapse to
 * one entry and null entries throw.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object RecordErrorListenersInit : Function0<MutableSet<AudioRecordErrorListener>> {
    override fun invoke(): MutableSet<AudioRecordErrorListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
