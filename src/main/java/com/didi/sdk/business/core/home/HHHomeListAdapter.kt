/*
 * Shows the home list in a RecyclerView: each item's type picks its view holder in
 * onCreateViewHolder, and onBindViewHolder passes the item to that holder's bind. DiffCallback
 * compares an old and a new list by Item equality, and the resulting updates reach this adapter
 * through mUpdateCallback, which is built once on first use.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.BatchingListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.msg.HomeNormalMsgViewHolder
import com.didi.sdk.business.core.home.api.HomeListApi
import com.peltelin.driver.home.component.mainview.UpdateCallbackFactory

/**
 * The home list: one row for each [HomeListApi.Item], drawn by the holder of its type; RefreshTask swaps [mList]
 * and dispatches the diff through [mUpdateCallback].
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.BaseViewHolder>() {
    var mList: List<HomeListApi.Item> = emptyList()
    /**
     * Built lazily, after the adapter exists; a BatchingListUpdateCallback holds merged update
     * events until dispatchLastEvent is called.
     */
    internal val mUpdateCallback: BatchingListUpdateCallback by lazy { UpdateCallbackFactory(this)() }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int = mList[position].type

    /** The running order is a text row; every other type is a message card, the types JumpHolder takes a HomeMsg from. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HomeListApi.TYPE_RUNNING_ORDER) {
            // The layout's root must be a TextView, otherwise the cast throws ClassCastException.
            TextHolder(inflater.inflate(R.layout.hh_home_list_item, parent, false) as TextView)
        } else {
            HomeNormalMsgViewHolder.createViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeListApi.Item, position: Int)
    }

    abstract class BaseHolder(itemView: View) : BaseViewHolder(itemView)

    /** A row of text: the running order. */
    class TextHolder(private val text: TextView) : BaseHolder(text) {
        override fun bind(itemData: HomeListApi.Item, position: Int) {
            // itemData.data, the order id, fills the format argument of the string resource.
            text.text = text.context.getString(R.string.hh_home_running_order, itemData.data)
        }
    }

    class DiffCallback(private val oldList: List<HomeListApi.Item>, private val newList: List<HomeListApi.Item>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Item is a data class, so equality compares type and data; since both checks use it, an
         * item whose data changed counts as removed and inserted, not changed: Item(1, "A")
         * followed by Item(1, "B") gives a removal and an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
