/*
 * Supplies a WebNavigator as a no-argument function, calling WebNavigator.getInstance() on each
 * invoke without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.WebNavigator

internal object WebServiceFactory : () -> WebNavigator{
    override fun invoke(): WebNavigator = WebNavigator.getInstance()
}
