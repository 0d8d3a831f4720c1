/*
 * Supplies a Logger as a no-argument function, calling Logger.getInstance() on each invoke without
 * caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Logger

internal object LoggerFactory : () -> Logger {
    override fun invoke(): Logger = Logger.getInstance()
}
