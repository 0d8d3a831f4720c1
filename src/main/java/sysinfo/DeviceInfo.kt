/*
 * Reads static Build fields and maps a missing text value to an empty string, so callers need no
 * null checks.
 */
package sysinfo

import android.os.Build

/** The device and system facts that failure reports carry. */
object DeviceInfo {

    @JvmStatic
    fun model(): String = Build.MODEL ?: ""

    @JvmStatic
    fun brand(): String = Build.BRAND ?: ""

    /** The Android release, e.g. "15". */
    @JvmStatic
    fun systemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun systemSdkInt(): Int = Build.VERSION.SDK_INT
}
