/*
 * Bridges a city lookup to a request handler: failure completes it with 8, and a located city
 * bumps the request counter and passes the pending request back to the handler.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.CityService

class PerformRequestCityCallback(
    private val handler: HHHomeRepository.RequestHandler
) : CityService.CityCallback {

    override fun onFail() {
        handler.complete(8)
    }

    override fun onCityLocated(cityId: String) {
        val request = handler.pendingRequest()?.also {
            handler.requestCounter().incrementAndGet()
        } ?: handler.complete(8)
        handler.updateRequest(request)
    }

}
