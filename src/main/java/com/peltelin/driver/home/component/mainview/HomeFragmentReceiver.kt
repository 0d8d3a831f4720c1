/*
 * Bound to one HomeFragment, it asks that fragment's presenter to refresh orders on
 * REFRESH_ORDER_ACTION broadcasts and ignores any other action.
 */
package com.peltelin.driver.home.component.mainview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.broadorder.BroadOrderConstants

class HomeFragmentReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BroadOrderConstants.REFRESH_ORDER_ACTION) {
            fragment.presenter.refreshOrder()
        }
    }
}
