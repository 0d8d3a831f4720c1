/*
 * Returns a RecyclerView built in code rather than inflated, laid out vertically by a
 * LinearLayoutManager on the inflater's context.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The instant-order tab of the order selector: a list of the orders offered. */
class InstantOrderListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
}
