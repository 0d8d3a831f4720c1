/*
 * Binds order cards in a multitype list. The binder builds one holder per card and gives each
 * holder the same two click callbacks and travelId. The holder's bind copies the order's title,
 * price, addresses, highlight, button text, tags and optional top-right badge into the views. It
 * also caps the two address title widths once the containers have been laid out, and sets click
 * listeners that run a callback and then send a tracking event.
 */
package sfc.ordercard

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.TrackerApi
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.tools.utils.ktx.parseColorOrResource
import com.didi.sdk.foundation.tools.setTextOrGone
import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getColor
import com.didi.sdk.tools.utils.ktx.getDimensionPixelSize
import ek.OrderCardBinding
import hk.HomeListItem.OrderCardItem
import me.drakeet.multitype.ItemViewBinder

/**
 * inviteBlock and cardClickBlock are not called here; they are only passed to each holder, which
 * calls them from its click listeners.
 */
class OrderCardAdapter(
    private val inviteBlock: ((data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit), // 顺路接单
    private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit, // 订单卡点击
    private val travelId: String? = null //参团的travelid 或 旅程的travel_id
) : ItemViewBinder<OrderCardItem, OrderCardAdapter.CardViewHolder>() {

    companion object {
        // title 和 secondaryTitle 需要考虑样式, 根据最大宽度增加指定的margin
        private val ADDRESS_SPACE_WIDTH = R.dimen._18_dp.getDimensionPixelSize()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CardViewHolder {
        return CardViewHolder(
            OrderCardBinding.inflate(inflater, parent, false),
            inviteBlock,
            cardClickBlock,
            travelId
        )
    }

    override fun onBindViewHolder(holder: CardViewHolder, item: OrderCardItem) {
        // absoluteAdapterPosition decides the top margin in bind, so only the card at position 0
        // gets extra space above it.
        holder.bind(item, holder.absoluteAdapterPosition)
    }

    class CardViewHolder(
        private val binding: OrderCardBinding,
        private val inviteBlock: ((data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit), // 顺路接单
        private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit, // 订单卡点击
        private val travelId: String? //参团的travelid 或 旅程的travel_id
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OrderCardItem, position: Int) {
            val order = data.order
            val info = order?.info

            //报备 顺路接单 上报
            binding.grabButton.setOrderId(info?.orderId)

            // orEmpty turns missing fields into empty strings, so the width measurements below
            // always get non-null text.
            val title = info?.title.orEmpty()
            val subtitle = info?.subtitle.orEmpty()
            val secondaryTitle = info?.secondaryTitle.orEmpty()
            val secondarySubtitle = info?.secondarySubtitle.orEmpty()

            binding.tvMatchText.setTextOrGone(order?.title?.text)

            binding.tvPrice.text = order?.price?.text

            // The container width is only known after layout, so the measuring runs in a global
            // layout listener. The listener removes itself on its first call, so each bind
            // measures once. It reads the strings captured in this bind, not the TextView
            // contents.
            binding.titleContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.titleContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 对tvTitle 进行宽度设置
                    binding.tvTitle.let { view ->
                        val layoutParams = view.layoutParams
                        // The subtitle may take at most half the container. For example, with a
                        // 300 px container, a 50 px address space and a 200 px subtitle, the
                        // subtitle is capped to 150, so space is 300 - 50 - 150 = 100. A title
                        // that measures 120 px is cut to 100, and one that measures 80 keeps 80.
                        val width = binding.tvSubtitle.paint.measureText(subtitle).toInt()
                        val space =
                            binding.titleContainer.width - ADDRESS_SPACE_WIDTH - width.coerceAtMost(
                                binding.titleContainer.width / 2
                            )
                        layoutParams.width =
                            binding.tvTitle.paint.measureText(title).toInt().coerceAtMost(space)
                        view.layoutParams = layoutParams
                    }
                }
            })
            binding.tvTitle.text = title
            binding.tvSubtitle.text = subtitle

            // ---------------------- secondary ----------------------
            binding.secondaryContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // This repeats the title-row logic for the secondary row, using its own container
                // and texts.
                override fun onGlobalLayout() {
                    binding.secondaryContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 对tvSecondaryTitle 进行宽度设置
                    binding.tvSecondaryTitle.let { view ->
                        val layoutParams = view.layoutParams
                        val width = binding.tvSecondarySubtitle.paint.measureText(secondarySubtitle)
                            .toInt()
                        val space =
                            binding.secondaryContainer.width - ADDRESS_SPACE_WIDTH - width.coerceAtMost(
                                binding.secondaryContainer.width / 2
                            )
                        layoutParams.width =
                            binding.tvSecondaryTitle.paint.measureText(secondaryTitle).toInt()
                                .coerceAtMost(space)
                        view.layoutParams = layoutParams
                    }
                }
            })
            // The measurement uses the orEmpty copy, but the view gets the raw value, which may be
            // null.
            binding.tvSecondaryTitle.text = info?.secondaryTitle
            binding.tvSecondarySubtitle.text = secondarySubtitle

            binding.tvHighlight.text =
                TextUtil.highlightText(
                    order?.highlight?.text,
                    17,
                    R.color.color_FA6528.getColor(),
                    true
                )
            binding.grabButton.text = order?.button?.text
            // Holders are reused, so both cases are set each time. Position 0 gets a 10dp top
            // margin and every later card gets 0.
            binding.root.layoutParams =
                (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = if (position > 0) {
                        0
                    } else R.dimen._10_dp.getDimensionPixelSize()
                }

            // Tags are copied into a new ArrayList, and null tags become an empty list.
            binding.tagList.setData(ArrayList(order?.tags ?: emptyList()))

            // 处理右上角 tag;
            val rightTag = order?.topRightTag
            // The badge is shown only when isShow is exactly true, so both null and false hide it.
            // Each branch sets both visibility and the tag container margin (25dp when shown, 15dp
            // when hidden), so a recycled view keeps nothing from an earlier order.
            if (rightTag?.isShow == true) {
                (binding.tagContainer.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                    R.dimen._25_dp.getDimensionPixelSize()
                binding.tvTopRightTag.visibility = View.VISIBLE

                val startColor = rightTag.startColor.parseColorOrResource(R.color.color_FEF2E9)
                val endColor = rightTag.endColor.parseColorOrResource(R.color.color_FEF2E9)
                val radiusRt =
                    R.dimen._16_dp.getDimensionPixelSize().toFloat()
                val radiusRb =
                    R.dimen._8_dp.getDimensionPixelSize().toFloat()

                binding.tvTopRightTag.text = rightTag.text
                binding.tvTopRightTag.setTextColor(
                    rightTag.textColor.parseColorOrResource(R.color.color_white)
                )
                // The badge background is a left-to-right gradient between the two parsed colors.
                // Its only non-zero radii come from the 16dp and 8dp dimens.
                binding.tvTopRightTag.background = GradientDrawable().applyGradient(
                    startColor,
                    endColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0f,
                    radiusRt,
                    0f,
                    radiusRb
                )
            } else {
                binding.tvTopRightTag.visibility = View.GONE
                (binding.tagContainer.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                    R.dimen._15_dp.getDimensionPixelSize()
            }

            // Listeners are set again on every bind so that they capture this item, not one from
            // an earlier bind of the same holder.
            setupClickListeners(data)
        }

        /**
         * On both buttons, a click that ClickUtil.isFastClick reports as fast is dropped.
         * Otherwise the callback runs first and the tracking event is sent after it.
         */
        private fun setupClickListeners(data: OrderCardItem) {
            binding.grabButton.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // cheatModel is read from the button at click time, not at bind time.
                inviteBlock(data.order, binding.grabButton.cheatModel)
                TrackerApi.getInstance().trackEvent("hh_sfc_ordercard_invite_ck", trackParams(data))
            }
            binding.root.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                cardClickBlock(data.order)
                TrackerApi.getInstance().trackEvent("hh_sfc_ordercard_ck", trackParams(data))
            }
        }

        /**
         * The page value depends only on travelId. A non-empty travelId gives "sfc_home", and a
         * null or empty one gives "sfc_join_order". travel_id and order_id are sent even when they
         * are null.
         */
        private fun trackParams(item: OrderCardItem): Map<String, Any?> {
            val travelIdPair = "travel_id" to travelId
            val orderIdPair = "order_id" to item.order?.info?.orderId
            val page =
                "page" to if (TextUtil.isNotEmpty(travelId)) "sfc_home" else "sfc_join_order"
            return mapOf(travelIdPair, orderIdPair, page)
        }
    }
}
