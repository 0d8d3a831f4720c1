/*
 * Brings the app's task to the foreground. Both bring methods take PageConfig's top activity, look
 * up the ActivityManager by name through ReflectUtil and call moveTaskToFront with that activity's
 * taskId and MOVE_TASK_WITH_HOME. They differ only in which context supplies the service and how
 * failures are logged. bringToFrontIfBackground checks the foreground state first, so it does
 * nothing while the app is visible.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.tools.utils.ToolUtils
import com.peltelin.driver.util.ReflectUtil

public class AppUtil {
    companion object {
        @JvmStatic
        public fun bringActivityToFront() {
            val topActivity = AppInfo.getTopActivity()
            // Without an activity there is no task id to move, so it logs and returns; the
            // throwable defaults to null.
            if (topActivity == null) {
                AppInfo.logErrorWithThrowable("bringActivityToFront fail")
                return
            }
            try {
                // The unchecked cast throws if the lookup returns null or another type, and the
                // catch below turns that into a log line.
                val activityManager = ReflectUtil.getSystemServiceByName(AppInfo.getAppContext(), "activity") as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppInfo.logErrorWithThrowable("AppUtil failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        public fun bringToFront(context: Context) {
            // Because run is inline, this return exits bringToFront itself, not only the lambda.
            val topActivity = AppInfo.getTopActivity() ?: run {
                AppLogger.getInstance().logMessage("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = ReflectUtil.getSystemServiceByName(context.applicationContext,
                        "activity") as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId,
                        ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                // Unlike the other method, this passes the exception on to the logger, under the
                // "AppUtil" tag.
                AppLogger.getInstance().logErrorWithTag("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        public fun bringToFrontIfBackground() {
            val context = AppInfo.getAppContext()
            // Uses the application context, which then also serves bringToFront's service lookup.
            if (!ToolUtils.AppState.isAppOnForeground(context)) {
                bringToFront(context)
            }
        }
    }
}
