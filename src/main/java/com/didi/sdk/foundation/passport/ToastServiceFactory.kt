/*
 * Supplies a ToastService as a no-argument function, calling ToastService.getInstance() on each
 * invoke without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

internal object ToastServiceFactory : () -> ToastService{
    override fun invoke(): ToastService = ToastService.getInstance()
}
