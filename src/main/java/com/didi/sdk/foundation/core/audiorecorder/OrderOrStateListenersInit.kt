/*
 * Hands out a new set for OrderOrStateChangedListener each time it is invoked, and several threads
 * can use it at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object OrderOrStateListenersInit : Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>> {
    /**
     * Set semantics drop duplicate registrations, and an iterator may or may not reflect changes
     * made during its traversal.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
