/*
 * Implements a shared permission flow that subclasses finish through the abstract granted and
 * rejected hooks. The check and request methods look up whether every name in the permission is
 * held. They then either call those hooks or report to a result listener. handlePermissionRequest
 * rejects at once when the system wants a rationale or the tracker asks for tips; otherwise it
 * starts a system request. That request's callbacks hide the tips card before calling the hooks.
 * The card lives in the activity's decor view and is found again by its view id.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppStateProvider
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.PermissionContract.PermissionCallback
import com.didi.sdk.business.api.PermissionContract.PermissionChecker
import com.didi.sdk.business.api.PermissionContract.PermissionHandler
import com.didi.sdk.business.api.PermissionContract.PermissionResultListener
import com.didi.sdk.foundation.permission.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionUtil
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * Subclasses decide what granting or rejecting means and what the rationale dialog looks like.
 */
abstract class AbsPermission : PermissionChecker, PermissionHandler {

    abstract fun onPermissionGranted(
        activity: FragmentActivity,
        callback: PermissionCallback?,
        permission: Permission
    )

    abstract fun onPermissionRejected(
        activity: FragmentActivity,
        callback: PermissionCallback?,
        permission: Permission
    )

    abstract fun showRationaleDialog(activity: FragmentActivity, permission: Permission)

    /**
     * The toast is shown in every case; a new request with the callback is made only when the
     * permission asks for pre-handling.
     */
    fun handleDeniedPermission(
        activity: FragmentActivity,
        permission: Permission,
        callback: PermissionCallback?
    ) {
        if (permission.shouldPreHandle()) {
            PermissionUtil.requestWithCallback(activity, permission, callback)
        }
        PermissionTracker.showToast(activity, permission.desc)
    }

    /**
     * Falls back to the top activity from AppStateProvider, and the result can still be null, so
     * callers skip work in that case.
     */
    private fun ensureActivity(activity: FragmentActivity?): FragmentActivity? {
        return activity ?: AppStateProvider.getInstance().topActivity
    }

    fun hideTips(activity: FragmentActivity) {
        // Only a FrameLayout decor can hold the card, so any other decor makes this a silent
        // no-op.
        val decor = activity.window.decorView as? FrameLayout ?: return
        decor.findViewById<View>(R.id.permissionTips)?.visibility = View.GONE
    }

    fun showTips(activity: FragmentActivity, title: String, content: String) {
        val decor = activity.window.decorView as? FrameLayout ?: return
        val layout = if (shouldUseHhTipsLayout()) {
            R.layout.hh_layout_permission_tips_card
        } else {
            R.layout.kf_layout_permission_tips_card
        }
        // An existing card is reused so repeated calls never stack copies. When a card is inflated
        // with attach set, the returned view is the decor itself, and the text lookups below still
        // reach the new card's views through it.
        val view = decor.findViewById<View>(R.id.permissionTips)
            ?: LayoutInflater.from(activity).inflate(layout, decor, true)
        view.findViewById<KfTextView>(R.id.permissionTipsTitleView)?.text = title
        view.findViewById<KfTextView>(R.id.permissionTipsContentView)?.text = content
        view.visibility = View.VISIBLE
    }

    /**
     * A missing config or any type other than 1 picks the hh layout. For example, type 1 gives the
     * kf card and type 2 gives the hh card.
     */
    private fun shouldUseHhTipsLayout(): Boolean {
        val item = ConfigCenter.getInstance().getHhTipsConfig()
        return item == null || item.type != 1
    }

    open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null,
        pageShowEvent: TrackEvent? = null
    ): DialogFragment? {
        val builder = DialogInfo.DownloadListener()
            .title(title)
            .content(content)
            .trackEvent(pageShowEvent)
        // A button is added only when its text is given, and the negative one is added first. A
        // click whose text was null never routes to its Runnable.
        if (negativeBtn != null) {
            builder.addButton(
                DialogInfo.DialogButtonInfo.DownloadListener()
                    .text(negativeBtn)
                    .type(2)
                    .build()
            )
        }
        if (positiveBtn != null) {
            builder.addButton(
                DialogInfo.DialogButtonInfo.DownloadListener()
                    .text(positiveBtn)
                    .type(1)
                    .setPrimary(true)
                    .build()
            )
        }
        // Button type 1 is the positive button, anything else counts as negative
        return LoadingManager.getInstance().show(activity, builder.build()) { buttonType, _, _ ->
            if (buttonType == 1) {
                positiveClick?.run()
            } else {
                negativeClick?.run()
            }
        }
    }

    /**
     * With needPreHandle the listener is never called and the hooks get a null callback. If no
     * activity can be found, nothing is reported at all.
     */
    override fun requestPermission(
        activity: FragmentActivity?,
        permission: Permission,
        needPreHandle: Boolean,
        callback: PermissionResultListener?
    ) {
        val name = permission.string
        val hasPermission = PermissionUtil.hasPermissions(null, name)
        if (needPreHandle) {
            ensureActivity(activity)?.run {
                if (hasPermission) {
                    onPermissionGranted(this, null, permission)
                } else {
                    onPermissionRejected(this, null, permission)
                }
            }
        } else {
            if (hasPermission) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    override fun handlePermissionRequest(
        activity: FragmentActivity,
        permission: Permission,
        callback: PermissionCallback?
    ): Int {
        // Returns 0 only when the names are already held. Every other path returns -1, including a
        // started request whose answer arrives later through the callback.
        val name = permission.string
        if (PermissionUtil.hasPermissions(null, name)) {
            onPermissionGranted(activity, callback, permission)
            return 0

        }
        // True as soon as the system asks for a rationale for any single name in the permission,
        // which is then rejected without prompting.
        if (shouldShowRationale(activity, permission)) {
            onPermissionRejected(activity, callback, permission)
            PermissionTracker.report(permission)
            return -1
        }
        // Permissions marked never-ask-again skip this tracker check and go on to the system
        // request.
        if (!permission.isNeverAskAgain() && PermissionTracker.shouldShowTips(permission)) {
            onPermissionRejected(activity, callback, permission)
            PermissionTracker.report(permission)
            return -1
        }
        try {
            // The rationale dialog is shown before the request starts, so it is already up while
            // the system prompt is pending.
            showRationaleDialog(activity, permission)
            PermissionUtil.requestPermissions(activity, permission, object : PermissionCallback {
                override fun onGranted(permission: Permission) {
                    hideTips(activity)
                    onPermissionGranted(activity, callback, permission)
                }

                override fun onDenied(permission: Permission) {
                    hideTips(activity)
                    PermissionTracker.report(permission)
                    onPermissionRejected(activity, callback, permission)
                }
            })
        } catch (e: Exception) {
            // A failure while showing the dialog or starting the request counts as a rejection.
            // Unlike the other rejection paths, it is not reported to the tracker.
            e.printStackTrace()
            hideTips(activity)
            onPermissionRejected(activity, callback, permission)
        }
        return -1
    }

    private fun shouldShowRationale(activity: FragmentActivity, permission: Permission): Boolean {
        // An empty name list returns false.
        permission.string.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return true
            }
        }
        return false
    }

    /**
     * Behaves like requestPermission without a listener, and it returns the held state whether or
     * not pre-handling ran.
     */
    override fun checkPermission(
        activity: FragmentActivity?,
        permission: Permission,
        needPreHandle: Boolean
    ): Boolean {
        val name = permission.string
        val hasPermission = PermissionUtil.hasPermissions(null, name)
        if (needPreHandle) {
            ensureActivity(activity)?.run {
                if (hasPermission) {
                    onPermissionGranted(this, null, permission)
                } else {
                    onPermissionRejected(this, null, permission)
                }
            }
        }
        return hasPermission
    }
}
