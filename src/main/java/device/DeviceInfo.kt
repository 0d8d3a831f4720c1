package device

import android.content.Context
import android.os.Build

/** Facts about this device and app; init(context) runs at app start. */
object DeviceInfo {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The app's package name, null before init. */
    @JvmStatic
    fun getPackageName(): String? = context?.packageName

    /** The device clock, in milliseconds since the epoch. */
    @JvmStatic
    fun getTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun model(): String = Build.MODEL ?: ""

    /** The name of the process this code runs in (the package name for the main process). */
    @JvmStatic
    fun getProcessName(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName()
        }
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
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
}
