/*
 * Gathers facts about the device and the app from Build, from system services and from a context
 * stored at init. Only getPackageName() uses the stored application context; the other methods
 * take the caller's context or need none. Lookups that can fail return "", 0, "UNKNOWN" or null
 * instead of throwing.
 */
package device

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/** Facts about this device and app; init(context) runs at app start. */
object DeviceInfo {
    /**
     * Volatile, so threads other than the one that called init see the stored context.
     */
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context, so a passed Activity is not held for the life of the
        // process.
        this.context = context.applicationContext
    }

    /** The app's package name, null before init. */
    @JvmStatic
    fun getPackageName(): String? = context?.packageName

    /** The device clock, in milliseconds since the epoch. */
    @JvmStatic
    fun getTime(): Long = System.currentTimeMillis()

    /**
     * The elvis turns a null Build.MODEL into "".
     */
    @JvmStatic
    fun model(): String = Build.MODEL ?: ""

    /** The name of the process this code runs in (the package name for the main process). */
    @JvmStatic
    fun getProcessName(context: Context): String {
        // From Android P the platform gives the process name directly; older versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName()
        }
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        // Falls back to the package name when the manager, the process list or a matching entry is
        // missing.
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
    }

    /** The device model, the same as model(); the context is not needed. */
    @JvmStatic
    fun getModel(context: Context?): String = model()

    /** The app's version name, "" when unknown. */
    @JvmStatic
    fun getAppVersion(context: Context): String = com.didi.sdk.util.SystemUtil.getVersionName(context)

    /** The device model, the same as model(). */
    @JvmStatic
    fun getDeviceModel(): String = model()

    /** True while no activity of the app is started. */
    @JvmStatic
    fun isBackground(): Boolean = !com.didi.sdk.business.api.ActivityStackManager.getInstance().isForeground()

    /** The Android release the device runs, e.g. "13". */
    @JvmStatic
    fun getOsVersion(context: Context?): String = util.DeviceInfo.getOsVersion()
    /** The package name of the context's app. */
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /**
     * The context is never used; a null Build.BRAND becomes "", and the brand's case is kept as it
     * is.
     */
    @JvmStatic
    fun getBrand(context: Context?): String = Build.BRAND ?: ""

    /** The MCC and MNC of the registered network ("46000"), "" without one. */
    @JvmStatic
    fun getNetworkOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator ?: ""

    /** "WIFI" or "MOBILE" for the active connected network, "UNKNOWN" without one. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // A missing ConnectivityManager and the lack of an active network both end as "UNKNOWN".
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        return when {
            info == null || !info.isConnected -> "UNKNOWN"
            // Every connected network that is not Wi-Fi counts as "MOBILE", whatever its actual
            // type.
            info.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
            else -> "MOBILE"
        }
    }

    /** True when the user has restricted the app's background work (and so its background location). */
    @JvmStatic
    fun isBackgroundLocationRestricted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isBackgroundRestricted == true

    /** The app's version code, 0 when unknown. */
    @JvmStatic
    fun getAppVersionCode(context: Context): Long = try {
        // Queries this app's own package; it reads longVersionCode from Android P on and the int
        // versionCode before.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    } catch (e: PackageManager.NameNotFoundException) {
        // Reached only when the package manager cannot find the package.
        0L
    }

    /** The id Android keeps for this app on this device (ANDROID_ID), "" when there is none. */
    @JvmStatic
    fun getAppUniId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
