package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.PermissionContract.PermissionCallback

/**
 * A permission kind that shows its tips card (why it is asked for) while the system prompt is up,
 * and hands the answer on to the caller's callback.
 */
abstract class TipsPermission : AbsPermission() {

    /** The tips card's title, or null when the kind has no tips. */
    abstract fun tipsTitle(): String?

    abstract fun tipsContent(): String?

    override fun onPermissionGranted(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission) {
        hideTips(activity)
        callback?.onGranted(permission)
    }

    override fun onPermissionRejected(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission) {
        hideTips(activity)
        handleDeniedPermission(activity, permission, callback)
        // A pre-handled permission is asked again, and the callback hears that answer instead.
        if (!permission.shouldPreHandle()) {
            callback?.onDenied(permission)
        }
    }

    override fun showRationaleDialog(activity: FragmentActivity, permission: Permission) {
        val title = tipsTitle() ?: return
        showTips(activity, title, tipsContent() ?: "")
    }
}
