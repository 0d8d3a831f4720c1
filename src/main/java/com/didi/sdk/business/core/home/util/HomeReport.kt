/*
 * Wraps BusinessTracker for home-screen statistics, sending one event per call.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.BusinessTracker

/** Reports what the driver opened on a page of the home screen. */
object HomeReport {
    /** Sends "hh_home_statistics" with the page and the opened item's statistics content. */
    @JvmStatic
    fun reportStatistics(page: String, content: String?) {
        // A null content is sent as an empty string, so the map holds no null value.
        BusinessTracker.getInstance().trackEvent("hh_home_statistics", mapOf("page" to page, "content" to (content ?: "")))
    }
}
