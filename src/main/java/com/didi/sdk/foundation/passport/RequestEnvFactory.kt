/*
 * Supplies a RequestEnv as a no-argument function, calling RequestEnv.getInstance() on each invoke
 * without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnv

internal object RequestEnvFactory : () -> RequestEnv {
    override fun invoke(): RequestEnv = RequestEnv.getInstance()
}
