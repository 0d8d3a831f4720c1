/*
 * Creates Android notification channels lazily on API 26 and above and hands back their ids, with
 * every static method sharing one cached NotificationManager. Each channel follows the same
 * pattern: its get method calls its create method. The create method first fills the manager
 * through initNotificationManager. It then skips the work when the platform is older than API 26,
 * the manager is null, or its created flag is already set. The fixed id is returned either way, so
 * callers can build notifications on any version. showNotification and isChannelDisabled use the
 * cached manager without fetching it, so a create, get or init call must come first.
 */
package com.didi.support.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.peltelin.driver.util.SystemUtil;

public class NotificationHelper {

    /**
     * Fetched once and reused; while it is null, showNotification posts nothing and
     * isChannelDisabled reports false.
     */
    public static NotificationManager notificationManager;

    public static final String businessChannelId = "notification_channel_business";
    /**
     * Set only after the channel is registered, so a call that returned early for an old platform
     * or a missing manager tries again next time; the flag lasts for the process, not per Context.
     */
    public static boolean businessChannelCreated;

    public static String getBusinessChannelId(Context context) {
        createBusinessChannel(context);
        return businessChannelId;
    }

    public static void createBusinessChannel(Context context) {
        initNotificationManager(context);

        // Below API 26 no channel is made, yet getBusinessChannelId still returns the id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        if (businessChannelCreated) {
            return;
        }

        // High importance, unlike new message and upgrade download (default) and foreground
        // service and other (low).
        NotificationChannel channel = new NotificationChannel(businessChannelId, context.getString(R.string.support_notification_business), NotificationManager.IMPORTANCE_HIGH);

        notificationManager.createNotificationChannel(channel);
        businessChannelCreated = true;
    }

    public static final String newMessageChannelId = "notification_channel_new_message";
    public static boolean newMessageChannelCreated;

    public static String getNewMessageChannelId(Context context) {
        createNewMessageChannel(context);
        return newMessageChannelId;
    }

    public static void createNewMessageChannel(Context context) {
        initNotificationManager(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        if (newMessageChannelCreated) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(newMessageChannelId, context.getString(R.string.support_notification_new_message), NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(channel);
        newMessageChannelCreated = true;
    }

    public static final String upgradeDownloadChannelId = "notification_channel_upgrade_download";
    public static boolean upgradeDownloadChannelCreated;

    public static String getUpgradeDownloadChannelId(Context context) {
        createUpgradeDownloadChannel(context);
        return upgradeDownloadChannelId;
    }

    public static void createUpgradeDownloadChannel(Context context) {
        initNotificationManager(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        if (upgradeDownloadChannelCreated) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(upgradeDownloadChannelId, context.getString(R.string.support_notification_upgrade_download), NotificationManager.IMPORTANCE_DEFAULT);

        // Lights, vibration and sound are all turned off, so notifications on this channel make no
        // light, buzz or sound.
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setSound(null, null);

        notificationManager.createNotificationChannel(channel);
        upgradeDownloadChannelCreated = true;
    }

    public static final String foregroundServiceChannelId = "notification_channel_foreground_service";
    public static boolean foregroundServiceChannelCreated;

    public static String getForegroundServiceChannelId(Context context) {
        createForegroundServiceChannel(context);
        return foregroundServiceChannelId;
    }

    public static void createForegroundServiceChannel(Context context) {
        initNotificationManager(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        if (foregroundServiceChannelCreated) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(foregroundServiceChannelId,
                context.getString(R.string.support_notification_foreground_service), NotificationManager.IMPORTANCE_LOW);

        notificationManager.createNotificationChannel(channel);
        foregroundServiceChannelCreated = true;
    }

    public static final String otherChannelId = "notification_channel_other";
    public static boolean otherChannelCreated;

    public static String getOtherChannelId(Context context) {
        createOtherChannel(context);
        return otherChannelId;
    }

    public static void createOtherChannel(Context context) {
        initNotificationManager(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        if (otherChannelCreated) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(otherChannelId,
                context.getString(R.string.support_notification_other), NotificationManager.IMPORTANCE_LOW);

        notificationManager.createNotificationChannel(channel);
        otherChannelCreated = true;
    }

    // util  --------------------------------------------------

    public static void initNotificationManager(Context context) {
        // The lookup runs only while the field is null; if it yields null, the next call tries
        // again.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemUtil.
                    getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Posting with an id that is already shown replaces that notification, as
     * NotificationManager.notify does.
     */
    public static void showNotification(int notificationId, Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Returns true only when a registered channel's importance is IMPORTANCE_NONE; an unknown
     * channel id, an older platform or an uninitialised manager each give false.
     */
    public static boolean isChannelDisabled(String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return false;
        }
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }
}
