/*
 * Thin wrappers: checks go to ContextCompat one name at a time, and requests go to
 * PermissionRequestFragment, whose result reaches the callback.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessContextProvider
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.PermissionContract.PermissionCallback

/** Checks and asks for system permissions; with no context given, the app's context checks. */
object PermissionUtil {

    @JvmStatic
    fun hasPermission(context: Context?, name: String): Boolean {
        // A null context falls back to the business context's app context, so a check works
        // without an activity.
        val ctx = context ?: BusinessContextProvider.getBusinessContext().appContext
        return ContextCompat.checkSelfPermission(ctx, name) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPermissions(context: Context?, names: Array<String>): Boolean = names.all { hasPermission(context, it) }

    /** Shows the system prompt for the permission's names; the callback hears the driver's answer. */
    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, permission: Permission, callback: PermissionCallback?) {
        PermissionRequestFragment.request(activity, permission, callback)
    }

    @JvmStatic
    fun requestWithCallback(activity: FragmentActivity, permission: Permission, callback: PermissionCallback?) {
        // Same as requestPermissions, with nothing added.
        requestPermissions(activity, permission, callback)
    }
}
