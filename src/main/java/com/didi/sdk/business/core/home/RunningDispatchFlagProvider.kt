/*
 * Reports whether the given request handler is currently active.
 */
package com.didi.sdk.business.core.home

class RunningDispatchFlagProvider(
    private val handler: HHHomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke(): Boolean =
        handler.isActive()
}
