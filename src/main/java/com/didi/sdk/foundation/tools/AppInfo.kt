/*
 * A static facade over the business-api singletons. Each AppInfo companion method fetches one
 * getInstance() singleton (ServiceProvider, ListenerRegistry, AppHolder, LoadingManager,
 * PageConfig, AppEnv or AppLogger) and returns its result or forwards the call to it, keeping no
 * state of its own. @JvmStatic lets Java call these as static methods on AppInfo. The top-level
 * functions below re-expose a few of them and add showDialogInfo, which picks a host activity
 * before handing the dialog to LoadingManager. Null activities and other results come back
 * unchanged from the underlying singletons.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppEnv
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Listeners
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.PageConfig
import com.didi.sdk.business.api.ServiceProvider

class AppInfo {
    companion object {
        @JvmStatic
        fun getService(name: String) = ServiceProvider.getInstance().getService(name)

        @JvmStatic
        fun registerListener(listener: Listeners.Listener) {
            ListenerRegistry.getInstance().register(listener)
        }

        @JvmStatic
        fun getApplication(): Application = AppHolder.getInstance().getApp()

        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo) =
            LoadingManager.getInstance().createDialogFragment(context, dialogInfo)

        /**
         * Reads from PageConfig, not AppHolder as getCurrentActivity does; AppUtil uses this one
         * to find the task it moves to the front.
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            return PageConfig.getInstance().getTopActivity()
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppEnv.getInstance().isDebuggable()
        }

        @JvmStatic
        @JvmOverloads
        fun logWithThrowable(msg: String?, throwable: Throwable? = null) {
            AppLogger.getInstance().logWithThrowable(msg, throwable)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppHolder.getInstance().getAppContext()
        }

        @JvmStatic
        fun getAppName(): String {
            return AppEnv.getInstance().getAppName()
        }

        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return PageConfig.getInstance().getLauncherPageClz()
        }

        // Only the message is passed on; the throwable is not logged.
        @JvmStatic
        @JvmOverloads
        fun logErrorWithThrowable(msg: String?, throwable: Throwable? = null) {
            AppLogger.getInstance().logError(msg)
        }

        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return PageConfig.getInstance().getInnerLauncherPageClz()
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppEnv.getInstance().getPackageName()
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppEnv.getInstance().getVersionCode()
        }

        @JvmStatic
        fun getCurrentActivity(): FragmentActivity? {
            return AppHolder.getInstance().getCurrentActivity()
        }
    }
}

// The file-level names Java callers use (AppInfoKt); each forwards to the AppInfo facade.
fun getAppContext2(): Context = AppInfo.getAppContext()

fun getPackageName2(): String = AppInfo.getPackageName()

fun getCurrentActivity(): FragmentActivity? = AppInfo.getCurrentActivity()

fun logErrorWithThrowable(msg: String?, throwable: Throwable?) = AppInfo.logErrorWithThrowable(msg, throwable)

/**
 * Goes to AppLogger directly rather than through the AppInfo facade.
 */
fun logMessage(msg: String?) = AppLogger.getInstance().logMessage(msg)

/** Shows the dialog over the context when it is an activity, else over the current activity. */
fun showDialogInfo(context: Context?, dialogInfo: DialogServiceProvider.DialogInfo) {
    // The safe cast gives null for a null or non-activity context, so the current activity is
    // used; if that is also null, show receives null.
    val activity = context as? FragmentActivity ?: AppInfo.getCurrentActivity()
    LoadingManager.getInstance().show(activity, dialogInfo, null)
}
