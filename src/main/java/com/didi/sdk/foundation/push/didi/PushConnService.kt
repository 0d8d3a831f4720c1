package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification

/**
 * The service that holds the push link; it shows the link state in its foreground notification.
 */
class PushConnService : Service() {
    private val stateNotification = PushConnStateNotification()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stateNotification.showStateNotification(intent?.getIntExtra(EXTRA_STATE, STATE_CONNECTING) ?: STATE_CONNECTING, this)
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_STATE = "push_link_state"
        const val STATE_DISCONNECTED = -1
        const val STATE_CONNECTING = 0
        const val STATE_CONNECTED = 1
    }
}
