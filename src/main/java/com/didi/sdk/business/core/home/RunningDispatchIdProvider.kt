/*
 * Supplies the given request handler's current request id on demand.
 */
package com.didi.sdk.business.core.home

class RunningDispatchIdProvider(
    private val handler: HHHomeRepository.RequestHandler
) : () -> Int {
    override fun invoke(): Int =
        handler.currentRequestId()
}
