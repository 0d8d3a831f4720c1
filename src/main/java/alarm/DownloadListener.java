/*
 * Schedules and cancels repeating alarms through the system AlarmManager. Both methods look the
 * service up on every call and do nothing when the context offers none.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

/** Repeating alarms on the elapsed-time clock. */
public final class DownloadListener {
    private DownloadListener() {
    }

    /** First fires delayMillis from now, then every intervalMillis. */
    public static void setRepeating(Context context, long delayMillis, long intervalMillis, PendingIntent operation) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device. With delayMillis 5000 and
        // intervalMillis 60000, the alarm first fires 5 s from now and then once a minute.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMillis, intervalMillis, operation);
    }

    public static void cancel(Context context, PendingIntent operation) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(operation);
        }
    }
}
