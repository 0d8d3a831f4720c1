/*
 * Reads device facts from Build constants and app facts from the application instance's resources
 * and package manager. Every accessor reads fresh values on each call. The version lookups fall
 * back to 0 or an empty string when the package lookup fails.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The device and app facts sent with upgrade checks, read from the running app.
 */
public class DeviceInfo {

    /**
     * Uses the application singleton, so the app must be created before any method that needs a
     * context runs.
     */
    private static Context context() {
        return HHDriverApplication.getInstance();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Screen size in pixels, "width*height". */
    public static String getPixels() {
        DisplayMetrics dm = context().getResources().getDisplayMetrics();
        // A 1080 by 2340 screen gives "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getCpu() {
        return Build.HARDWARE;
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty array yields "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        return String.valueOf(context().getPackageManager().getApplicationLabel(info));
    }

    /** The name of the process this code runs in (the package name for the main process). */
    public static String getProcessName(Context context) {
        // Written fully qualified because that class has the same simple name as this one.
        return device.DeviceInfo.getProcessName(context);
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
