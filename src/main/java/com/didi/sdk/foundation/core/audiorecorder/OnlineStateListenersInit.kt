/*
 * Produces a set for OnlineStateChangedListener, and each invoke gives a separate, initially empty
 * set, so a caller holding one never sees another's entries.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object OnlineStateListenersInit : Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>> {
    /**
     * Iteration is weakly consistent and never throws ConcurrentModificationException.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
