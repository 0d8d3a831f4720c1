/*
 * Maps an order tab type to a creator that gets that tab's view model from a ViewModelStoreOwner.
 * The lookup is scoped to whichever owner the caller passes in.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {
    interface ViewModelCreator {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder?
    }

    /**
     * The value type is inferred from the anonymous object, so create() returns
     * InstantOrderListViewModel rather than ViewModelHolder.
     */
    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider returns the instance already in the owner's store for this
                    // class and creates it only on the first request. Repeated calls with one
                    // owner therefore share a view model.
                    return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                }
            },

        )
    }

    /**
     * Null when the tab type has no entry.
     */
    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
      return  factories[tabType]?.create(owner)
    }
}
