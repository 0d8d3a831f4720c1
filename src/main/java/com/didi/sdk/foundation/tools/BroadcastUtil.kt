package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Broadcasts inside the app: sent to this package only, received by receivers that are not exported.
 */
object BroadcastUtil {
    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        appContext.sendBroadcast(intent.setPackage(appContext.packageName))
    }

    /** Sends an action without extras. */
    @JvmStatic
    fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }
}
