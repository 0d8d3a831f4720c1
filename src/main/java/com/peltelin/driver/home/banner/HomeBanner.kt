/*
 * Holds the home fragment weakly between its attach and detach. onNoRunningOrder shows the popup
 * in that fragment's child fragment manager.
 */
package com.peltelin.driver.home.banner

import androidx.fragment.app.Fragment
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import java.lang.ref.WeakReference

/**
 * The home screen's banner popup: shown over the home screen once the driver has no running order,
 * unless the driver refused it.
 */
object HomeBanner {
    private var host: WeakReference<Fragment>? = null

    /** Set when the driver refused the popup; it is not offered again in this process. */
    @Volatile
    var refused = false

    @JvmStatic
    fun attach(fragment: Fragment) {
        host = WeakReference(fragment)
    }

    @JvmStatic
    fun detach(fragment: Fragment) {
        // Only the current host can clear itself, so a late detach from an older fragment leaves a
        // newer host attached.
        if (host?.get() === fragment) host = null
    }

    @JvmStatic
    fun onNoRunningOrder() {
        val fragment = host?.get() ?: return
        // Showing commits a fragment transaction, which is not allowed once state is saved. A
        // fragment that is not added has no usable child manager.
        if (refused || !fragment.isAdded || fragment.isStateSaved) return
        val manager = fragment.childFragmentManager
        // The tag lookup keeps repeated calls from stacking a second popup.
        if (manager.findFragmentByTag(PopupDialogFragment.TAG) != null) return
        PopupDialogFragment().show(manager, PopupDialogFragment.TAG)
    }
}
