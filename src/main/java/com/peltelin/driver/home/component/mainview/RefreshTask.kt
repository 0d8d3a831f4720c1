/*
 * Diffs the adapter's current list against a new list, then posts DispatchUpdatesTask to the main
 * thread to swap the list and notify the adapter.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.tools.utils.ThreadUtils

internal class RefreshTask(val adapter: HomeListAdapter, val list: List<HomeListApi.Item>) : () -> Unit {
    override fun invoke() {
        // true turns on move detection.
        val diffResult = DiffUtil.calculateDiff(HHHomeListAdapter.DiffCallback(adapter.mList, list), true)
        ThreadUtils.runOnMainThread(DispatchUpdatesTask(this, diffResult))
    }
}
