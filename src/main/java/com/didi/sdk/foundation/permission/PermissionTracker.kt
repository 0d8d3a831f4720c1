/*
 * The set lives in memory only and starts empty in each process. Being concurrent, it lets report
 * and shouldShowTips run on any thread.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.widget.Toast
import com.didi.sdk.business.api.PermissionContract.Permission
import com.didi.sdk.business.api.Tracker
import java.util.concurrent.ConcurrentHashMap

/** Reports denied permissions and remembers them, so that a later check shows tips in place of a new prompt. */
object PermissionTracker {
    private val denied: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun showToast(context: Context, text: String?) {
        // Null or empty text shows no toast.
        if (!text.isNullOrEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun report(permission: Permission) {
        // Every name of the permission is added, even ones granted in the same prompt.
        denied.addAll(permission.string)
        // Names are joined with commas, for example "a,b".
        Tracker.getInstance().trackEvent("tech_permission_denied", mapOf("permission" to permission.string.joinToString(",")))
    }

    /** True once one of the permission's names was denied in this run. */
    @JvmStatic
    fun shouldShowTips(permission: Permission): Boolean = permission.string.any { it in denied }
}
