/*
 * Keeps the push connection service in the foreground with a notification that matches the
 * connection state, and broadcasts online or offline to the rest of the app. Before anything is
 * shown, a requested state is checked against DiPushCenter's live isConnected flag, and a stale
 * request is redirected to the connected or connecting view. Notification content comes from a
 * provider that is loaded lazily. Every state posts under the same notification id, so each call
 * replaces the notification before it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import kotlin.jvm.JvmStatic
import spi.Services

/**
 * 消息连接长连接状态提示
 */
class PushConnStateNotification {

    /**
     * Resolved once, on first use; if the service lookup returns null, the default resource-backed
     * provider is used instead.
     */
    private val provider: PushNotificationProvider by lazy {
        Services.load(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
    }

    /**
     * Experiment switch that is off by default; while it is off, startForegroundNotification drops
     * the current foreground notification before posting the new one.
     */
    private fun isProcessPerfEnabled(): Boolean {
        return ExperimentManager.instance()
            .getSwitch("hhdriver_push_notification_process_perf", false).isOn
    }

    // -1: disconnected, 1: connected, anything else: connecting
    fun showStateNotification(state: Int, pushConnService: Service) {
        // State 0 takes the same path as the else branch, and every branch can still be redirected
        // by the isConnected checks inside it.
        when (state) {
            -1 -> showDisconnectedNotification(pushConnService)
            0 -> showConnectingNotification(pushConnService)
            1 -> showConnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun showDisconnectedNotification(pushConnService: Service) {
        // If a disconnected request arrives while the center reports connected, the connected
        // notification is shown instead, so the notification agrees with the live link.
        if (DiPushCenter.instance.isConnected) {
            showConnectedNotification(pushConnService)
            return
        }

        val notification = provider.createDisconnectedNotification()
        notification?.let {
            try {
                startForegroundNotification(pushConnService, it, "showDisconnectedNotification")
            } catch (e: Exception) {
                ExceptionReporter.instance().reportException("PushConnStateNotification", e)
                SpiDepsApi.instance.logError(LOG_PREFIX, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        // The offline broadcast is still sent when the provider returns null or when posting the
        // notification throws.
        sendOfflineBroadcast()
    }

    private fun showConnectingNotification(pushConnService: Service) {
        if (DiPushCenter.instance.isConnected) {
            showConnectedNotification(pushConnService)
            return
        }

        val notification = provider.createConnectingNotification()
        notification?.let {
            try {
                startForegroundNotification(pushConnService, it, "showConnectingNotification")
            } catch (e: Exception) {
                ExceptionReporter.instance().reportException("PushConnStateNotification", e)
                SpiDepsApi.instance.logError(LOG_PREFIX, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        sendOfflineBroadcast()
    }

    private fun showConnectedNotification(pushConnService: Service) {
        // Connected falls back to connecting only when isConnected is false, and connecting moves
        // to connected only when it is true, so a flag that stays unchanged ends the redirects
        // after one step.
        if (!DiPushCenter.instance.isConnected) {
            showConnectingNotification(pushConnService)
            return
        }

        val notification = provider.createConnectedNotification()
        notification?.let {
            try {
                startForegroundNotification(pushConnService, it, "showConnectedNotification")
            } catch (e: Exception) {
                ExceptionReporter.instance().reportException("PushConnStateNotification", e)
                SpiDepsApi.instance.logError(LOG_PREFIX, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }

        sendOnlineBroadcast()
    }

    private fun startForegroundNotification(service: Service, notification: Notification, action:String) {
        val enabled = isProcessPerfEnabled()
        if (!enabled) {
            SpiDepsApi.instance.logInfo(LOG_PREFIX, "$action: stopForeground")
            // Passing true also removes the notification, so the service is out of the foreground
            // until startForeground below runs.
            service.stopForeground(true)
        }
        SpiDepsApi.instance.logInfo(LOG_PREFIX, "$action: startForeground")
        try {
            // On API 34 and above, the foreground service type is passed explicitly. Data sync is
            // always included, and location, microphone and camera are added only when their
            // permissions are granted. For example, with only fine location granted, the type is
            // DATA_SYNC or LOCATION.
            if (Build.VERSION.SDK_INT >= 34) {
                var fgsType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                fgsType = if (ContextCompat.checkSelfPermission(
                        service.application,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fgsType or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                } else {
                    fgsType
                }
                fgsType = if (ContextCompat.checkSelfPermission(
                        service.application,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fgsType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                } else {
                    fgsType
                }
                fgsType = if (ContextCompat.checkSelfPermission(
                        service.application,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fgsType or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                } else {
                    fgsType
                }
                service.startForeground(notificationId, notification, fgsType)
            } else {
                service.startForeground(notificationId, notification)
            }
        } catch (e: Exception) {
            // The exception is only logged here, so the callers' report-and-log catch blocks never
            // see a failed startForeground.
            AppLogger.instance().log("startForeground exception = " + e)
        }
    }

    private fun sendOfflineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun sendOnlineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    companion object {
        private const val LOG_PREFIX = "PushNotification -> "

        /**
         * Taken from the Class object's identity hash, so it stays fixed within one process;
         * cancelNotification and every startForeground call must share this value.
         */
        @JvmStatic
        val notificationId: Int = PushConnStateNotification::class.java.hashCode()

        /**
         * 隐藏Notification
         */
        @JvmStatic
        fun cancelNotification() {
            NotificationUtil.cancelNotification(notificationId)
        }
    }
}
