/*
 * Reports whether the app's package name equals the demo package, returning false on any
 * exception.
 */
package app.network

import device.DeviceInfo

internal object DemoAppChecker {
    fun isDemoApp(): Boolean {
        try {
            return (DeviceInfo.getPackageName() ?: "") == "com.didiglobal.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
