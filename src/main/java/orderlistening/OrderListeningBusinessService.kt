/*
 * An eagerly built singleton: the one PageTrackHelper made with it is returned to every caller of
 * getTrackHelper, so all callers share it.
 */
package orderlistening

import com.didi.sdk.business.core.track.PageTrackHelper

/** The order-listening business as analytics sees it: the page types of its fragments. */
class OrderListeningBusinessService private constructor() {
    private val trackHelper = PageTrackHelper()

    fun getTrackHelper(): PageTrackHelper = trackHelper

    companion object {
        private val instance = OrderListeningBusinessService()

        @JvmStatic
        fun getInstance(): OrderListeningBusinessService = instance
    }
}
