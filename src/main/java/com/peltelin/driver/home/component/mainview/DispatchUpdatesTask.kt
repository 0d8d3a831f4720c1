/*
 * Swaps the adapter's list for the RefreshTask's new one, then dispatches the computed diff
 * through the adapter's update callback.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil

internal class DispatchUpdatesTask(private val task: RefreshTask, private val diffResult: DiffUtil.DiffResult) : () -> Unit {
    override fun invoke() {
        task.adapter.mList = task.list
        diffResult.dispatchUpdatesTo(task.adapter.mUpdateCallback)
    }
}
