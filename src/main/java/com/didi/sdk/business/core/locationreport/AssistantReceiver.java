/*
 * Static helpers that start and cancel a repeating ACTION_ASSISTANT broadcast restricted to the
 * app's own package, and queue collect-info uploads through UploadServiceController. The uploads
 * carry a boolean "force" flag in a Bundle. getTimePeriod sorts the current hour into one of four
 * periods.
 */
package com.didi.sdk.business.core.locationreport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.api.AppInfoProvider;
import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;

import java.util.Calendar;

import alarm.DownloadListener;

public class AssistantReceiver {

    public static final String ACTION_ASSISTANT = "action.service.assistant";
    /**
     * 5 * 60 * 1000 = 300000 ms between repeats; DEFAULT_DELAY is the same 300000 ms before the
     * first repeat and before the default basic upload.
     */
    private static final long ALARM_INTERVAL = 5 * 60 * 1000;
    private static final long DEFAULT_DELAY = 5 * 60 * 1000;
    public static int alarmCount = 0;
    private final long lastUploadTime = 0L;



    /**
     * Cancels the assistant broadcast first, then queues one forced and one unforced collect-info
     * upload, in that order.
     */
    public static void resetAlarm() {
        cancelAlarm();
        uploadCollectInfo(true);
        uploadCollectInfo(false);
    }

    private static void cancelAlarm() {
        Context context = AppContextProvider.getInstance().getAppContext();
        Intent intent = new Intent(ACTION_ASSISTANT);
        intent.setPackage(AppInfoProvider.getInstance().getPackageName());
        // Same action, package and request code 0 as startAlarm, so this PendingIntent matches the
        // one that startAlarm handed to DownloadListener.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE);
        DownloadListener.cancel(context, pendingIntent);
    }

    public static void startAlarm() {
        // Restarts the shared static counter from zero each time the repeating broadcast is set
        // up.
        alarmCount = 0;
        Context context = AppContextProvider.getInstance().getAppContext();
        Intent intent = new Intent(ACTION_ASSISTANT);
        intent.setPackage(AppInfoProvider.getInstance().getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE);
        DownloadListener.setRepeating(context, DEFAULT_DELAY, ALARM_INTERVAL, pendingIntent);
    }

    public static void uploadCollectInfo(boolean forceUpload) {
        Context appContext = AppContextProvider.getInstance().getAppContext();
        Bundle bundle = new Bundle();
        bundle.putBoolean("force", forceUpload);
        UploadServiceController.startUpload(appContext, "HH_ACTION_UPLOAD_COLLECT_INFO", bundle, 12);
    }

    /**
     * @param delayed 延迟上报的时间
     */
    public static void uploadBasicCollectInfo(boolean forceUpload, long delayed) {
        Context appContext = AppContextProvider.getInstance().getAppContext();
        Bundle bundle = new Bundle();
        bundle.putBoolean("force", forceUpload);
        // Same as uploadCollectInfo but with the basic action and a delay in milliseconds;
        // uploadBasicCollectInfoDefault passes 300000 and force=false.
        UploadServiceController.startUploadDelayed(appContext,
                "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO", bundle,
                12, delayed);
    }

    /**
     * With rise=6 and down=18: hour 5 returns 0, hours 6–11 return 1, hours 12–17 return 2, and 18
     * or later returns 3. The hour is read in the device's default time zone.
     */
    public static int getTimePeriod(int rise, int down) {
        long s = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(s);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < rise) {
            return 0;
        } else if (hour >= rise && hour < (rise + 6)) {
            return 1;
        } else if (hour >= (rise + 6) && hour < down) {
            return 2;
        } else {
            return 3;
        }
    }

    public static void uploadBasicCollectInfoDefault() {
        uploadBasicCollectInfo(false, DEFAULT_DELAY);
    }
}
