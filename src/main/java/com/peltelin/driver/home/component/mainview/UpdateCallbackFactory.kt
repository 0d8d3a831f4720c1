/*
 * Creates a new update callback for the adapter that merges consecutive inserts, removes or
 * changes into fewer adapter notifications.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback

internal class UpdateCallbackFactory(private val adapter: HomeListAdapter) : () -> BatchingListUpdateCallback {
    override fun invoke(): BatchingListUpdateCallback = createUpdateCallback()

    private fun createUpdateCallback(): BatchingListUpdateCallback {
        // Batching holds the last operation until a different one arrives or dispatchLastEvent is
        // called.
        return BatchingListUpdateCallback(AdapterListUpdateCallback(adapter))
    }
}
