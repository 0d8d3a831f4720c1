/*
 * Lifecycle view model the selector activity can hold as its ViewModelHolder; orders starts as an
 * empty list rather than null.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity

/** The instant orders the selector offers. */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelHolder {
    val orders = MutableLiveData<List<Any>>(emptyList())
}
