/*
 * Builds the notifications shown for the three push connection states (disconnected, connecting,
 * connected). Each one prefers a text from the live push connection info and falls back to a
 * bundled string resource when that text is null or empty. Every create method reads the texts
 * again through getConnectionInfo, so a change in the connection info shows up on the next call.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import push.ConnectionInfo
import push.PushManager

/**
 * Open so that a loaded provider can subclass it; PushConnStateNotification uses this class when
 * no other implementation is loaded.
 */
open class DefaultPushNotificationProvider : PushNotificationProvider {
    override fun createDisconnectedNotification(): Notification? {
        val texts = getConnectionInfo()
        return when {
            TextUtil.isEmpty(texts?.disconnectedText) -> {
                NotificationUtil.buildNotificationRes(R.string.push_notification_offline_content, false)
            }
            else -> {
                // The non-null assertion depends on the empty check above having already ruled out
                // a null text.
                NotificationUtil.buildNotification(texts?.disconnectedText!!, false)
            }
        }
    }

    override fun createConnectedNotification(): Notification? {
        val texts = getConnectionInfo()
        return when {
            TextUtil.isEmpty(texts?.connectedText) -> {
                NotificationUtil.buildNotificationRes(R.string.push_notification_connected_content, false)
            }
            else -> {
                NotificationUtil.buildNotification(texts?.connectedText!!, false)
            }
        }
    }

    override fun createConnectingNotification(): Notification? {
        val texts = getConnectionInfo()
        return when {
            TextUtil.isEmpty(texts?.connectingText) -> {
                NotificationUtil.buildNotificationRes(R.string.push_notification_connecting_content, false)
            }
            else -> {
                NotificationUtil.buildNotification(texts?.connectingText!!, false)
            }
        }
    }

    /**
     * Any missing link in the chain (connection info, notification config or texts) yields null,
     * which sends each create method to its resource fallback.
     */
    private fun getConnectionInfo(): ConnectionInfo.NotificationTexts? {
        return PushManager.instance().connectionInfo?.notificationConfig?.texts
    }
}
