package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.BatchingListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

/**
 * The home list: one row for each item; RefreshTask swaps [mList] and dispatches the diff through [mUpdateCallback].
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.ItemHolder>() {
    var mList: List<Any> = emptyList()
    internal val mUpdateCallback: BatchingListUpdateCallback by lazy { UpdateCallbackFactory(this)() }

    override fun getItemCount(): Int = mList.size

    /** One type of its own, so the home cards' adapter (view types 0, 1, ...) can share the list's view types. */
    override fun getItemViewType(position: Int): Int = TEXT_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_home_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.text.text = mList[position].toString()
    }

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

    companion object {
        const val TEXT_ROW = 0x7f000001
    }
}
