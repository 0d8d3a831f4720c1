/*
 * An eagerly built singleton: every caller of getTrackHelper gets the same PageTrackHelper, which
 * is created once together with the instance.
 */
package orderdispatch

import com.didi.sdk.business.core.track.PageTrackHelper

/** The order-dispatch business as analytics sees it: the page types of its fragments. */
class OrderDispatchBusinessService private constructor() {
    private val trackHelper = PageTrackHelper()

    fun getTrackHelper(): PageTrackHelper = trackHelper

    companion object {
        private val instance = OrderDispatchBusinessService()

        @JvmStatic
        fun getInstance(): OrderDispatchBusinessService = instance
    }
}
