/*
 * An eagerly built singleton whose single PageTrackHelper is created with the instance and shared
 * by every caller of getTrackHelper.
 */
package navigation

import com.didi.sdk.business.core.track.PageTrackHelper

/** The navigation business as analytics sees it: the page types of its fragments. */
class NavigatorBusinessService private constructor() {
    private val trackHelper = PageTrackHelper()

    fun getTrackHelper(): PageTrackHelper = trackHelper

    companion object {
        private val instance = NavigatorBusinessService()

        @JvmStatic
        fun getInstance(): NavigatorBusinessService = instance
    }
}
