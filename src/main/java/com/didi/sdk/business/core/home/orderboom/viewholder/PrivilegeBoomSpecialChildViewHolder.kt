/*
 * Binds one special-privilege item into a RecyclerView row for a multitype adapter, filling title,
 * icon, subtitle and tags, rebuilding a vertical list of description rows and wiring a row click.
 * The click calls the constructor's callback first, then opens the item's jump URL when it is not
 * empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.tools.utils.TextUtil
import databinding.PrivilegeBoomSpecialChildBinding
import databinding.PrivilegeBoomTagItemBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * clickCallback runs on every row click, before any URL navigation.
 */
class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (PrivilegeListResponse.Special.Item) -> Unit
) : ItemViewBinder<PrivilegeListResponse.Special.Item, PrivilegeBoomSpecialChildViewHolder.BindingHolder>() {

    class BindingHolder(val binding: PrivilegeBoomSpecialChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingHolder {
        return BindingHolder(PrivilegeBoomSpecialChildBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder, item: PrivilegeListResponse.Special.Item) {
        holder.binding.apply {
            tvTitle.text = item.title
            nivOrderCategoryIcon.loadImage(item.iconUrl)
            tvSubtitle.text = item.subtitle
            tagFlowLayout.setTags(item.tags)

            // descriptions
            llTagContainer.removeAllViews()
            // Rows are removed first because a recycled holder still shows the previous item's
            // rows; null descriptions give size 0 and leave the container empty.
            val descriptionsSize = item.descriptions?.size ?: 0
            item.descriptions?.forEachIndexed { index, s ->
                val tagBinding = PrivilegeBoomTagItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
                tagBinding.tvTag.text = s
                // every row except the last gets a bottom spacing
                if (index < descriptionsSize - 1) {
                    // With three descriptions, indexes 0 and 1 get match-parent width,
                    // wrap-content height and an 8dp bottom margin, while index 2 keeps default
                    // params.
                    tagBinding.root.layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        bottomMargin = com.didi.sdk.foundation.tools.getDimenPx(R.dimen._8_dp);
                    }
                }
                llTagContainer.addView(tagBinding.root)
            }
        }

        holder.binding.root.setOnClickListener {
            clickCallback(item)
            if (!TextUtil.isEmpty(item.jumpUrl)) {
                // jumpUrl was checked non-empty just above, so the empty-string fallback only
                // satisfies the nullable type.
                WebNavigator.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
            }

        }
    }

    companion object

}
