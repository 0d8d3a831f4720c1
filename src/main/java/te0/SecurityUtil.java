/*
 * Builds URL-encoded query text from device and app values, with an optional session value. init
 * should run first, because the app-version lookup receives the stored context, which stays null
 * until then.
 */
package te0;

import android.content.Context;
import android.net.Uri;

import dz.DeviceIdStore;
import dz.SessionStore;
import p30.DeviceInfo;

/** The device and session parameters that the OneSDK's requests carry. */
public final class SecurityUtil {
    private static Context appContext;

    private SecurityUtil() {
    }

    public static void init(Context context) {
        // Keeps only the application context, so no Activity is held; passing null clears it.
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** A query string of the device's facts, with the session id when asked for. */
    public static String buildParams(boolean withSession) {
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("device_id", String.valueOf(DeviceIdStore.getDeviceId()))
                .appendQueryParameter("model", DeviceInfo.getModel())
                .appendQueryParameter("os_version", DeviceInfo.getOsVersion())
                .appendQueryParameter("app_version", DeviceInfo.getAppVersion(appContext));
        if (withSession) {
            // Appended last, so the session id, when asked for, is always the final parameter.
            builder.appendQueryParameter("session_id", SessionStore.getInstance().getSessionId());
        }
        // Returns the percent-encoded text with no leading '?'; a model of "A B" appears as
        // model=A%20B.
        return builder.build().getEncodedQuery();
    }
}
