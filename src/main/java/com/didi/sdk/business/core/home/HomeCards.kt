package com.didi.sdk.business.core.home

import android.content.Context
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeItemViewBinder
import dl.DetectionCard
import hk.HomeListItem
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import ralbera.ui.StateItemBinder
import sfc.ordercard.OrderCardAdapter

/**
 * The cards of the home screen below the order list: privilege rows, special privilege cards,
 * state-detection rows and carpool order cards, each drawn by its binder. The parts that load
 * them put the items in and call notifyDataSetChanged().
 */
object HomeCards {
    @JvmStatic
    fun createAdapter(context: Context): MultiTypeAdapter {
        val adapter = MultiTypeAdapter(Items())
        adapter.register(PrivilegeListResponse.Data.PrivilegeItem::class.java, PrivilegeItemViewBinder {})
        adapter.register(PrivilegeListResponse.Special.Item::class.java, PrivilegeBoomSpecialChildViewHolder {})
        adapter.register(DetectionCard.Item::class.java, StateItemBinder(context))
        adapter.register(HomeListItem.OrderCardItem::class.java, OrderCardAdapter({ _, _ -> }, {}))
        return adapter
    }
}
