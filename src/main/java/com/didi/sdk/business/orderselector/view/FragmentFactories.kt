/*
 * Each invocation builds a new map holding one HH_SELECTOR entry with a freshly constructed
 * fragment.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * 提供 [OrderTabType] 到对应 Fragment 的映射
 **/
internal object FragmentFactories : () -> Map<OrderTabType, OrderSelectorFragment> {

    override fun invoke(): Map<OrderTabType, OrderSelectorFragment> {
        return createFactoryMap()
    }

    private fun createFactoryMap(): Map<OrderTabType, OrderSelectorFragment> {
        // No other tab type has an entry, so looking one up returns null.
        return mapOf(OrderTabType.HH_SELECTOR to OrderSelectorFragment())
    }

}
