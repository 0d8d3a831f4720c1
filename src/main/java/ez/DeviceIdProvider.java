/*
 * Reads the platform's secure ANDROID_ID setting through the context's content resolver, as one
 * static lookup with no cached state.
 */
package ez;

import android.content.Context;
import android.provider.Settings;

/** The device's id: Android's id of this app on this device. */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
