/*
 * Supplies a new concurrent set for LoginStateChangedListener instances on each invoke.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object LoginStateListenersInit : Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>> {
    /**
     * A listener added twice is held once, and adding null throws NullPointerException because
     * ConcurrentHashMap refuses null keys.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
