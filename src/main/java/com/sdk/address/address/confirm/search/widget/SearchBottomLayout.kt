/*
 * Builds a bottom panel around a confirm card and relays the card's slide, state and click events
 * to one outer listener. The listener is read each time an event fires, so it can be set or
 * replaced after construction, and events are dropped while it is null. Callers show the card with
 * an address result and hide it again; the height properties read the card's current bounds.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.DownloadTask
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import kotlin.jvm.JvmOverloads

class SearchBottomLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A tap on the destination row calls onItemClick with the card's current confirm address. An
     * item click inside the card calls onDestinationSelected with the chosen poi.
     */
    interface OnDestinationBottomLayoutListener {
        fun onOffsetChanged(slideOffset: Float)
        fun onBottomCardStateChanged(oldState: Int, newState: Int, peekHeight: Int)

        fun onItemClick(rpcPoi: RpcPoi?)
        fun onDestinationSelected(rpcPoi: RpcPoi?)
    }

    private var onDestinationBottomLayoutListener: OnDestinationBottomLayoutListener? = null
    private var poiSelectParam: PoiSelectParam<*, *>? = null

    private val bottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        // The card must exist in the inflated layout, or construction throws.
        bottomGuideConfirmCard = findViewById<SearchConfirmBottomGuideLayout>(R.id.search_guide_confirm_layout)!!
        bottomGuideConfirmCard.setBottomCardStateChangeListener(
            object : SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
                override fun onOffsetChanged(slideOffset: Float) {
                    onDestinationBottomLayoutListener?.onOffsetChanged(slideOffset)
                }

                override fun onBottomCardStateChanged(oldState: Int, newState: Int, peekHeight: Int) {
                    onDestinationBottomLayoutListener
                        ?.onBottomCardStateChanged(oldState, newState, peekHeight)
                }
            }
        )
        // The click is handled on the card's destination row, not on the whole card.
        bottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)!!
            .setOnClickListener {
                onDestinationBottomLayoutListener?.onItemClick(bottomGuideConfirmCard.getConfirmAddress())
            }
        bottomGuideConfirmCard.setItemClickListener(object : DownloadTask.ItemClickListener {
            override fun onItemClick(rpcPoi: RpcPoi?) {
                onDestinationBottomLayoutListener?.onDestinationSelected(rpcPoi)
            }
        })
    }

    /**
     * Derived from laid-out bounds, so it is 0 before layout. For example, top 100 and bottom 460
     * give 360.
     */
    val confirmCardHeight: Int
        get() = bottomGuideConfirmCard.bottom - bottomGuideConfirmCard.top

    val guideBestViewCardHeight: Int
        get() = bottomGuideConfirmCard.getGuideBestViewCardHeight()

    fun showConfirmCard(isFirstDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        // Both views are made visible because hideConfirmCard hides only the card, not this panel.
        visibility = VISIBLE
        bottomGuideConfirmCard.visibility = VISIBLE

        bottomGuideConfirmCard.updateConfirmCard(commonAddressResult, isFirstDrag)
        // Each show re-enables the confirm button with the flag set to true.
        setConfirmButtonClickableAndEnable(true)
    }

    fun hideConfirmCard() {
        bottomGuideConfirmCard.visibility = GONE
    }

    fun setConfirmButtonClickableAndEnable(flagFromReverse: Boolean) {
        bottomGuideConfirmCard.setConfirmButtonClickableAndEnable(flagFromReverse)
    }

    fun setOnDestinationBottomLayoutListener(listener: OnDestinationBottomLayoutListener?) {
        onDestinationBottomLayoutListener = listener
    }

    fun setPoiSelectParam(param: PoiSelectParam<*, *>?) {
        poiSelectParam = param
    }
}
