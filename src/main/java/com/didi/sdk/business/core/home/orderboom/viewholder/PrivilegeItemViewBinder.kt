/*
 * Binds a PrivilegeItem into a RecyclerView row for a multitype adapter. onCreateViewHolder
 * inflates the generated view binding into a holder that keeps it. onBindViewHolder writes title,
 * desc and value into that binding and installs a row click handler. A click first passes the item
 * to the constructor's callback, then opens jumpUrl through WebNavigator when it is not empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.PrivilegeItem
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.tools.utils.TextUtil
import databinding.PrivilegeItemBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * description: 特权详情
 */
class PrivilegeItemViewBinder(private val clickCallback: (PrivilegeItem) -> Unit) :
    ItemViewBinder<PrivilegeItem, PrivilegeItemViewBinder.PrivilegeViewHolder>() {
    companion object {
        /**
         * Resolved once, on first use of the companion, and shared by every row.
         */
        private val HIGHLIGHT_COLOR = getColor(R.color.color_FA6528)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, item: PrivilegeItem) {
        holder.binding.title.text = item.title
        holder.binding.desc.text =
            TextUtil.highlight(item.desc, 24, HIGHLIGHT_COLOR, true)
        holder.binding.value.text =
            TextUtil.highlight(item.value, 24, HIGHLIGHT_COLOR, true)
        // Set again on every bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener {
            clickCallback(item)
            if (!TextUtil.isEmpty(item.jumpUrl)) {
                WebNavigator.getInstance()
                    .openUrl(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrivilegeViewHolder {
        val binding = PrivilegeItemBinding.inflate(inflater, parent, false)
        return PrivilegeViewHolder(binding)
    }

    class PrivilegeViewHolder(val binding: PrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
