/*
 * A singleton that keeps one page track helper and a concurrent map from order id to filter type.
 * markFiltered writes the map and filteredType reads it, from any thread.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI
import com.didi.sdk.business.core.track.PageTrackHelper
import java.util.concurrent.ConcurrentHashMap

/** The broadcast-order business: its page types, and the orders a filter has taken out (id → filter type). */
class BroadOrderBusinessService private constructor() {
    private val trackHelper = PageTrackHelper()
    private val filtered = ConcurrentHashMap<String, Int>()

    fun getTrackHelper(): PageTrackHelper = trackHelper

    fun markFiltered(order: BroadOrderI, filterType: Int) {
        // Orders with a null id are skipped. Marking the same id again overwrites, so the last
        // filter wins: 3 then 5 reads back 5.
        order.getOrderId()?.let { filtered[it] = filterType }
    }

    /** The filter type recorded for the order, or null when it was not filtered. */
    fun filteredType(orderId: String): Int? = filtered[orderId]

    companion object {
        private val instance = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = instance
    }
}
