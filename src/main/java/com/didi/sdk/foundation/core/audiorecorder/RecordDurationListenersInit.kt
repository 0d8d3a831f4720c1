/*
 * Gives each invoke its own empty set of AudioRecordDurationListener, backed by a
 * ConcurrentHashMap for concurrent add, remove and iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object RecordDurationListenersInit : Function0<MutableSet<AudioRecordDurationListener>> {
    override fun invoke(): MutableSet<AudioRecordDurationListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
