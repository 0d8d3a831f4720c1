/*
 * Maps an order tab type to a creator that builds that tab's fragment. Each createFragment call
 * makes a new fragment.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {
    interface FragmentCreator {
        fun create(): Fragment
    }

    /**
     * The map is built on first use. Its value type is inferred from the lone anonymous object, so
     * create() returns InstantOrderListFragment, which matches createFragment's declared type.
     */
    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : FragmentCreator {
                override fun create(): InstantOrderListFragment {
                    return InstantOrderListFragment()
                }
            },



        )
    }

    /**
     * Null for any tab type without an entry.
     */
    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }

}
