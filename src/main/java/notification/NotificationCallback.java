/*
 * Callback handed through NotificationDispatcher into DownloadTask.showNotification.
 */
package notification;

import android.app.Notification;

import java.util.List;

public interface NotificationCallback {

    void onNotify(boolean show, Notification.Builder builder, List<String> urlList);
}
