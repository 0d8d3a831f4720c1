/*
 * Packs upload requests into an Intent for UploadService, either at once or after a delay, or runs
 * them on the IO executor without going through the service.
 */
package com.didi.sdk.business.core.locationreport.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.tools.utils.Schedulers;

/**
 * Starts location-report uploads: through the UploadService (startUpload, for work that must run
 * even when no screen is open) or in process (sendNotifyUpload). Both end in UploadHandler.
 */
public final class UploadServiceController {
    private UploadServiceController() {
    }

    /** Starts UploadService with the action and extras; jobId names the kind of upload. */
    public static void startUpload(Context context, String action, Bundle bundle, int jobId) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Put after the bundle's extras, so the jobId argument wins over any job-id entry the
        // bundle already carries.
        intent.putExtra(UploadService.EXTRA_JOB_ID, jobId);
        context.startService(intent);
    }

    public static void startUploadDelayed(Context context, String action, Bundle bundle, int jobId, long delayMillis) {
        // The bundle is captured by reference and copied into the Intent only when the delay ends,
        // so changes made to it in the meantime are sent too.
        Schedulers.INSTANCE.schedule(() -> startUpload(context, action, bundle, jobId), delayMillis);
    }

    /** Runs the upload for the action in process, off the main thread. */
    public static void sendNotifyUpload(String action, Bundle bundle) {
        Schedulers.INSTANCE.getIoExecutor().execute(() -> UploadHandler.handle(action, bundle));
    }
}
