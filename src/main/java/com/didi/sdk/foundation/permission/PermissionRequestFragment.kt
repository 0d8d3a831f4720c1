/*
 * request() attaches a new instance to the activity and then asks the system. The answer comes
 * back to onRequestPermissionsResult, which calls the callback once and removes the fragment.
 */
package com.didi.sdk.foundation.permission

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.PermissionContract.PermissionCallback

/** A fragment with no view that asks for one permission and hands the answer on, then leaves. */
class PermissionRequestFragment : Fragment() {
    private var permission: Permission? = null
    private var callback: PermissionCallback? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A fragment the system recreated without request() has no permission, so its result is
        // ignored.
        val asked = permission ?: return
        // An empty result, as when the prompt is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback?.onGranted(asked)
        } else {
            // No rationale to show any more means the driver chose never to be asked again.
            asked.setNeverAskAgain(permissions.none { shouldShowRequestPermissionRationale(it) })
            callback?.onDenied(asked)
        }
        // AllowingStateLoss because the result can arrive after the activity has saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 0x51

        @Suppress("DEPRECATION")
        fun request(activity: FragmentActivity, permission: Permission, callback: PermissionCallback?) {
            val fragment = PermissionRequestFragment()
            fragment.permission = permission
            fragment.callback = callback
            // Kept across configuration changes, so the fields survive a rotation while the prompt
            // is up.
            fragment.retainInstance = true
            // commitNow attaches the fragment at once, and requestPermissions needs it attached.
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            fragment.requestPermissions(permission.string, REQUEST_CODE)
        }
    }
}
