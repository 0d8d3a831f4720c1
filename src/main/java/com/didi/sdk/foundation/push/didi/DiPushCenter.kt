package com.didi.sdk.foundation.push.didi

import android.content.Context
import android.content.Intent
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import spi.Services

/**
 * The push link's state, shown by [PushConnService] in its foreground notification.
 */
class DiPushCenter private constructor() {

    @Volatile
    var isConnected = false
        private set

    @Volatile
    private var listenersRegistered = false

    /**
     * Registers the push message listeners of the service registry with the push client, then starts
     * the push service in the connecting state.
     */
    fun start(context: Context) {
        if (!listenersRegistered) {
            listenersRegistered = true
            @Suppress("UNCHECKED_CAST")
            for (listener in Services.load(PushReceiveListener::class.java)) {
                if (listener is PushKey) {
                    PushClient.getClient().registerPushReceiveListener(listener, listener as PushReceiveListener<ByteArrayPushResponse>)
                }
            }
        }
        onLinkStateChanged(context, PushConnService.STATE_CONNECTING)
    }

    /** Keeps the new link state (-1 disconnected, 0 connecting, 1 connected) and has the service show it. */
    fun onLinkStateChanged(context: Context, state: Int) {
        isConnected = state == PushConnService.STATE_CONNECTED
        context.startService(Intent(context, PushConnService::class.java).putExtra(PushConnService.EXTRA_STATE, state))
    }

    companion object {
        @JvmStatic
        val instance = DiPushCenter()
    }
}
