/*
 * Each invocation builds a new map holding one HH_SELECTOR entry with a freshly constructed view
 * model.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * 提供 [OrderTabType] 到对应 ViewModel 的映射
 **/
internal object ViewModelFactories : () -> Map<OrderTabType, OrderSelectorViewModel> {
    override fun invoke(): Map<OrderTabType, OrderSelectorViewModel> {
        return createFactoryMap()
    }

    private fun createFactoryMap(): Map<OrderTabType, OrderSelectorViewModel> {
        // A second call constructs another view model, so callers who need the same instance must
        // keep the first result.
        return mapOf(OrderTabType.HH_SELECTOR to OrderSelectorViewModel())
    }

}
