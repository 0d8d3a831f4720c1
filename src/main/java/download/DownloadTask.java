package download;

import java.util.ArrayList;
import java.util.UUID;

import notification.NotificationBuilders;
import notification.NotificationCallback;

/**
 * Shows the notifications that NotificationDispatcher hands on, and keeps the id of this app
 * session that requests carry as "suuid".
 */
public class DownloadTask {

    private static final String SUUID = UUID.randomUUID().toString();
    private static final DownloadTask INSTANCE = new DownloadTask();

    public static DownloadTask getInstance() {
        return INSTANCE;
    }

    /** The id of this app session; the same for every call until the process ends. */
    public static String getSuuid() {
        return SUUID;
    }

    /**
     * Hands the builder to the callback, to be shown when there is one; no download URLs go with
     * it.
     */
    public void showNotification(NotificationBuilders.TieredBuilder builder, NotificationCallback callback) {
        if (callback != null) {
            callback.onNotify(builder != null, builder, new ArrayList<>());
        }
    }
}
