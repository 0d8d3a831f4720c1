/*
 * Produces a new concurrent set of TtsListener on each invoke.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object TtsListenersInit : Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>> {
    /**
     * Each call builds a distinct set and nothing is cached, so callers must keep the returned
     * instance to share it.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
