/*
 * Supplies a LocationService as a no-argument function, calling LocationService.getInstance() on
 * each invoke without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService

internal object LocationFactory : () -> LocationService{
    override fun invoke(): LocationService = LocationService.getInstance()
}
