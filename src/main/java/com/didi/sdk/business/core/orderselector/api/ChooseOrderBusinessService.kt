/*
 * Process-wide singleton created eagerly with its companion; it owns one PageTrackHelper, so every
 * caller registers into and reads the same fragment-to-page-type map.
 */
package com.didi.sdk.business.core.orderselector.api

import com.didi.sdk.business.core.track.PageTrackHelper

/** The order-choosing business as analytics sees it: the page types of its fragments. */
class ChooseOrderBusinessService private constructor() {
    private val trackHelper = PageTrackHelper()

    fun getTrackHelper(): PageTrackHelper = trackHelper

    companion object {
        private val instance = ChooseOrderBusinessService()

        @JvmStatic
        fun getInstance(): ChooseOrderBusinessService = instance
    }
}
