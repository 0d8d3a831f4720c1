// Stand-in for the location SDK's permission helper (com.didichuxing.bigdata.dp.locsdk.PermissionSwitchUtils):
// answers from the app's location permissions and the system location switch.
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

public class PermissionSwitchUtils {
    private static final PermissionSwitchUtils INSTANCE = new PermissionSwitchUtils();

    private volatile Boolean appPermission;
    private volatile boolean hostProcess = true;

    public static PermissionSwitchUtils getInstance() {
        return INSTANCE;
    }

    /** Fine or coarse location granted; cached until refreshPermissionState(). */
    public boolean hasAppPermission(Context context) {
        Boolean cached = appPermission;
        if (cached == null) {
            cached = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            appPermission = cached;
        }
        return cached;
    }

    /** True when the system blocks locating: its location switch is off. */
    public boolean hasSystemPermission(Context context) {
        return !isLocationSwitchOn(context);
    }

    /** 0 when locating may go ahead; bit 1 no app permission, bit 2 system switch off. */
    public int getPermissionCode(Context context) {
        return (hasAppPermission(context) ? 0 : 1) | (isLocationSwitchOn(context) ? 0 : 2);
    }

    public void refreshPermissionState() {
        appPermission = null;
    }

    public void setHostProcess(boolean isHostProcess) {
        this.hostProcess = isHostProcess;
    }

    /** Background locating allowed: the background permission from API 29 on, the app permission before. */
    public boolean checkBackgroundPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return hasAppPermission(context);
    }

    /** 1 when the system location switch is on, 0 when off. */
    public static int getPermissionSwitchState(Context context) {
        return isLocationSwitchOn(context) ? 1 : 0;
    }

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkPermission(permission, android.os.Process.myPid(),
                android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isLocationSwitchOn(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
