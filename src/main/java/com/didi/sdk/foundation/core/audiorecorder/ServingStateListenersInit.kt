/*
 * Supplies a new, empty set for TravelServingStateChangedListener whenever it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object ServingStateListenersInit :Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>> {
    /**
     * Collections.newSetFromMap stores elements as the map's keys, so this set takes on
     * ConcurrentHashMap's concurrency and its ban on nulls.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
