/*
 * Returns a new, empty set of MicPermissionCheckCallback on each invoke; because a
 * ConcurrentHashMap backs it, the set can be iterated while other threads change it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object MicPermissionChangedListenersInit : Function0<MutableSet<MicPermissionCheckCallback>> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
