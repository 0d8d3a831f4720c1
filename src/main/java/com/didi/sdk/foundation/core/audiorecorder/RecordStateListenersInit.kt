/*
 * Returns a separate, empty set of AudioRecordStateListener on each invoke, so listeners can be
 * removed during iteration without a ConcurrentModificationException.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object RecordStateListenersInit : Function0<MutableSet<AudioRecordStateListener>> {
    override fun invoke(): MutableSet<AudioRecordStateListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
