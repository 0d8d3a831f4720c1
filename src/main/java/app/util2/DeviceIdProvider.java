/*
 * getDeviceId returns null for any context.
 */
package app.util2;

import android.content.Context;

public class DeviceIdProvider {
    public String getDeviceId(Context ctx) {
    	return null;
    }
}
