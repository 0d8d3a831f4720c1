/*
 * Bridges PermissionService requests to PermissionUtil. Each check reads the system state afresh,
 * and each answer goes both to the given listener and to the service's notifyGranted or
 * notifyDenied for the request code. Only denials from a real prompt are reported to
 * PermissionTracker.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.PermissionContract.PermissionCallback
import com.didi.sdk.business.api.PermissionService

/** The permission service's requests: checked against the system, asked for from the top activity. */
object PermissionUtils {

    @JvmStatic
    fun hasPermission(request: PermissionService.Request, isDenied: Boolean): Boolean =
        PermissionUtil.hasPermissions(null, request.permissions)

    /** Tells the callback whether the request is held; a click on a request not held asks for it. */
    @JvmStatic
    fun checkPermission(request: PermissionService.Request, isClick: Boolean, callback: PermissionService.Callback?) {
        val granted = PermissionUtil.hasPermissions(null, request.permissions)
        // The callback hears the current state before any prompt, so on a click it gets false, and
        // the prompt's answer goes only to the service's listeners.
        callback?.onResult(request, granted)
        if (!granted && isClick) {
            requestPermissions(request, null)
        }
    }

    /**
     * 0 when the request is already held; otherwise -1, and the answer reaches the listener and the
     * service's listeners of the request code later (at once, as denied, with no activity to ask from).
     */
    @JvmStatic
    fun requestPermissions(request: PermissionService.Request, listener: PermissionService.Listener?): Int {
        // The service may be absent; every call on it uses ?. and is skipped when it is null.
        val service = qz.ServiceRegistry.load(PermissionService::class.java).get()
        if (PermissionUtil.hasPermissions(null, request.permissions)) {
            listener?.onGranted(request)
            service?.notifyGranted(request.requestCode, request)
            return 0
        }
        val activity = ActivityTracker.getInstance().currentActivity
        if (activity == null) {
            listener?.onDenied(request)
            service?.notifyDenied(request.requestCode, request)
            // This denial is not reported to PermissionTracker, so it doesn't mark the permission
            // for tips.
            return -1
        }
        PermissionUtil.requestPermissions(activity, Permission(request.permissions, null, false), object : PermissionCallback {
            override fun onGranted(permission: Permission) {
                listener?.onGranted(request)
                service?.notifyGranted(request.requestCode, request)
            }

            override fun onDenied(permission: Permission) {
                // Recorded so that a later shouldShowTips for these names returns true.
                PermissionTracker.report(permission)
                listener?.onDenied(request)
                service?.notifyDenied(request.requestCode, request)
            }
        })
        // Returns -1 even if the driver then grants; only the listener and the service learn the
        // result.
        return -1
    }

    /** Opens the app's page of the system settings, where its permissions are changed. */
    @JvmStatic
    fun openSettings(context: Context, permission: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // NEW_TASK lets a context that isn't an activity start the settings page.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
