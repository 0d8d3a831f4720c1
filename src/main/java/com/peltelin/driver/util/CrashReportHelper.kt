/*
 * Builds crash-report text from the package name, version, device and stack trace.
 */
package com.peltelin.driver.util

import android.app.Application
import android.os.Build
import android.util.Log

/**
 * The text sent with a crash report: app version, device and the stack trace.
 */
object CrashReportHelper {

    @JvmStatic
    fun createCrashMessage(app: Application, throwable: Throwable?): String {
        val version = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return buildString {
            append("package: ").append(app.packageName).append('\n')
            append("version: ").append(version ?: "").append('\n')
            append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append('\n')
            // With a null throwable the text ends after the device line.
            if (throwable != null) append(Log.getStackTraceString(throwable))
        }
    }
}
