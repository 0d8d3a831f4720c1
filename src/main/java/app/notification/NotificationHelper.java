/*
 * Builds group-summary notifications and checks which notifications are showing. buildNotification
 * makes sure a channel exists on Android O and later, groups the notification under the tag, then
 * calls applySmallIcon, returning null when no icon can be set. hasNotification gets the active
 * notifications through getActiveNotifications and matches them by id.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.peltelin.driver.util.ServiceUtils;

import notification.NotificationBuilders;

public class NotificationHelper {

    /**
     * Returns null when the spec gives no usable small icon, so callers must handle a null result.
     */
    public static Notification buildNotification(Context context, String tag, NotificationBuilders.NotificationSpec spec) {
        Notification.Builder builder = new Notification.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Heytap PUSH";
            // a notification on a channel that does not exist is not shown, so the channel is made first
            NotificationManager manager = getNotificationManager(context);
            // If no manager can be obtained, no channel is created, but the channel id is still
            // set on the builder.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder.setChannelId(channelId);
        }

        // The tag becomes the group key, and this notification is marked as that group's summary.
        builder.setGroup(tag);
        builder.setGroupSummary(true);
        if (!applySmallIcon(builder, spec)) {
            return null;
        }
        return builder.build();
    }

    /**
     * The tag is ignored; all notifications the calling app has active are returned.
     */
    public static StatusBarNotification[] getActiveNotifications(NotificationManager managerCompat, String tag) {
        return managerCompat.getActiveNotifications();
    }

    /**
     * Returns null when the context is null or the lookup throws, which is why buildNotification
     * checks for null.
     */
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager manager = null;
        try {
            if (context != null) {
                manager = (NotificationManager)ServiceUtils.getSystemService(context, "notification");
            }
        } catch (Throwable e) {
        }
        return manager;
    }

    /**
     * Uses the first usable source: an Icon object, then a resource with a level when both are
     * nonzero, then the resource alone. For example, resource 5 with level 0 uses the resource
     * alone. With no Icon and a zero resource it returns false and sets nothing.
     */
    public static boolean applySmallIcon(Notification.Builder builder, NotificationBuilders.NotificationSpec spec) {
        int iconRes = spec.getSmallIconRes();
        int iconLevel = spec.getSmallIconLevel();
        Icon icon = spec.getSmallIcon();
        if (icon != null) {
            builder.setSmallIcon(icon);
            return true;
        } else if (iconRes != 0 && iconLevel != 0) {
            builder.setSmallIcon(iconRes, iconLevel);
            return true;
        } else if (iconRes != 0) {
            builder.setSmallIcon(iconRes);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches on id alone, so a notification with that id under another tag also counts; a null or
     * empty array gives false.
     */
    public static boolean hasNotification(NotificationManager managerCompat, String tag, int id) {
        StatusBarNotification[] notifications = getActiveNotifications(managerCompat, tag);
        if (notifications == null || notifications.length == 0) {
            return false;
        }

        int count = notifications.length;

        for(int index = 0; index < count; ++index) {
            StatusBarNotification statusBarNotification = notifications[index];
            if (statusBarNotification.getId() == id) {
                return true;
            }
        }

        return false;
    }
}
