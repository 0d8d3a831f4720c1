package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/**
 * Builds the notifications of the push link's states; null shows none.
 */
interface PushNotificationProvider {
    fun createDisconnectedNotification(): Notification?
    fun createConnectedNotification(): Notification?
    fun createConnectingNotification(): Notification?
}
