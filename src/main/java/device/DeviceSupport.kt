/*
 * Decides whether the running device may use the JVMTI hooks. It checks the SDK level against an
 * inclusive range and the required ABI against the device's ABI list, then adds the settings
 * switch and a per-process exclusion.
 */
package device

import android.content.Context
import android.os.Build
import android.text.TextUtils
import jvmti.JvmtiSettings
import util.DeviceInfo

/** The ABI and SDK checks that gate the JVMTI hooks. */
object DeviceSupport {

/**
 * When SUPPORTED_ABIS is empty, it falls back to CPU_ABI, adding CPU_ABI2 only when that is
 * non-empty.
 */
fun supportedAbis(): Array<String> {
    if (Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    }
    return if (TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI)
    } else {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    }
}

fun isCompatible(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (!matchesSdkAndAbi(minSdk, maxSdk, requireAbi)) return false
    if (JvmtiSettings.isEnabled() && !JvmtiSettings.getExcludedProcesses().contains(DeviceInfo.getProcessName(context))) {
        return true
    }
    return false
}

fun matchesSdkAndAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    // Both bounds are inclusive, so minSdk 26 and maxSdk 30 accept 26 through 30.
    if (sdkInt < minSdk || sdkInt > maxSdk || !supportedAbis().contains(requireAbi)) {
        return false
    }
    return true
}
}
