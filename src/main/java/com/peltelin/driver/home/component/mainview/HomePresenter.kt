package com.peltelin.driver.home.component.mainview

import com.peltelin.driver.R

/**
 * Builds the home list and hands it to the adapter through a diff refresh.
 */
class HomePresenter(private val fragment: HomeFragment) {
    /** The orders the home list shows; the parts that load orders fill it. */
    val orders = mutableListOf<Any>()

    fun refreshOrder() {
        val context = fragment.context ?: return
        val list = mutableListOf<Any>(context.getString(R.string.hh_home_order_list_title))
        if (orders.isEmpty()) list.add(context.getString(R.string.hh_home_no_order)) else list.addAll(orders)
        RefreshTask(fragment.adapter, list)()
    }
}
