/*
 * A LinearLayout that inflates a title row into itself; bindRegion then either hides the view or
 * shows the region's hint as the title and, on tap, opens the region's url through WebNavigator.
 * Each bind sets a new click listener over the old one, so taps act on the most recently bound
 * region.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import kotlin.jvm.JvmOverloads

class CountyOrderSwitchFoldView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {
        // Passing this as root attaches the inflated layout's views as children of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        mTitleTv = view.findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)!!
    }

    fun bindRegion(region: CountyOrder.CountyRegion?) {
        // Hides when isUseFold is explicitly false (a null isUseFold does not hide) or when the
        // hint is empty.
        if (region?.isUseFold == false || TextUtil.isEmpty(region?.info?.hint)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        mTitleTv.setTextSafely(region?.info?.hint)
        setOnClickListener {
            // Ignore repeated taps in quick succession
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }

            // A null or empty url makes the tap do nothing.
            region?.info?.url?.takeUnless { TextUtil.isEmpty(it) }?.let { url ->
                WebNavigator.getInstance().openUrl(context, url)
            }
        }
    }
}
