package com.didi.sdk.foundation.push.didi.connection

/**
 * Told about the push link's state changes.
 */
interface PushConnStateListener {

    /** The result of re-requesting the push ticket after a kick-off. */
    interface Callback {
        fun onSuccess()
        fun onError(errno: Int)
    }
}
