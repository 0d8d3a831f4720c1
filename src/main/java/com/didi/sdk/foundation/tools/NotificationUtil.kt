/*
 * Builds notifications through the app context held by BusinessContext, each with the app's label
 * as title, one line of text and the app's icon. On API 26 and later it first creates the
 * low-importance channel CHANNEL_ID, named after the app, if it is not there yet. The build
 * methods only return the Notification and post nothing; cancelNotification removes a notification
 * that was posted under the given id.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.didi.sdk.business.api.BusinessContext

/**
 * Builds the app's plain notifications (its name as title, one line of text) and cancels them.
 */
object NotificationUtil {
    /**
     * On API 26 and later, every notification built here goes to this one channel.
     */
    const val CHANNEL_ID = "hh_driver_default"

    private fun context(): Context = BusinessContext.instance().appContext

    @JvmStatic
    fun buildNotificationRes(@StringRes contentRes: Int, autoCancel: Boolean): Notification? =
        buildNotification(context().getString(contentRes), autoCancel)

    @JvmStatic
    fun buildNotification(content: String, autoCancel: Boolean): Notification? {
        val context = context()
        // Null when the notification service cannot be had, so callers must handle a null
        // Notification.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return null
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            // The channel is created only once; after that, its name and importance stay as they
            // were first set.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_LOW)
                )
            }
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        // applicationInfo.icon is 0 when the app sets no icon, and a small icon of 0 is not valid,
        // so the system sync icon is used instead.
        return builder.setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_sync)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .build()
    }

    /**
     * Does nothing when the notification service is missing or no notification has this id.
     */
    @JvmStatic
    fun cancelNotification(id: Int) {
        (context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(id)
    }
}
