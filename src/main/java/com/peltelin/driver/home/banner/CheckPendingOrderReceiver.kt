/*
 * Reacts to the running-order result broadcast by calling HomeBanner.onNoRunningOrder when the
 * reported result is -1 or 0.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "action_running_order_result") {
            val result = intent.getIntExtra("param_running_order_result", 0)
            // A missing extra reads as 0, so it also counts as no running order.
            if (result == -1 || result == 0) {
                HomeBanner.onNoRunningOrder()
            }
        }
    }
}
