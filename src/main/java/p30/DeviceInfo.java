/*
 * Static helpers that read device facts from Build and app facts from the package manager. init
 * stores the application context, which the no-argument getAppVersion and getPackageName use.
 * Before init, those two get a null context and return empty text.
 */
package p30;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** The device and app facts that logs and requests carry; the no-argument forms use the context given to init. */
public final class DeviceInfo {
    private static Context appContext;

    private DeviceInfo() {
    }

    public static void init(Context context) {
        // The context must not be null. Keeping only its application context means no activity is
        // kept alive.
        appContext = context.getApplicationContext();
    }

    public static boolean isDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the app's flags; a null context gives false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Asks the package manager for this package's own info with no extra flags; a missing
            // version name becomes empty text.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getAppVersion(appContext);
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getPackageName() {
        return getPackageName(appContext);
    }
}
