/*
 * Receives upload starts and hands each one to UploadHandler on the IO executor, stopping per
 * startId.
 */
package com.didi.sdk.business.core.locationreport.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.didi.sdk.tools.utils.Schedulers;

/** Runs the uploads that UploadServiceController starts, off the main thread, then stops itself. */
public class UploadService extends Service {
    public static final String EXTRA_JOB_ID = "upload_job_id";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has nothing to handle, so this start ends at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        android.os.Bundle extras = intent.getExtras();
        // The action and extras are read here, on the calling thread; stopSelf(startId) stops the
        // service only if no newer start has arrived, so later uploads still run.
        Schedulers.INSTANCE.getIoExecutor().execute(() -> {
            UploadHandler.handle(action, extras);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
