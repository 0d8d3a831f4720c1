/*
 * Inflates a layout holding an icon and a text view into this LinearLayout, and setFreeCommission
 * fills both from a TagInfo or hides the whole view.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.free

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.TagInfo

class FlowFreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val mFlowFreeIv: ImageView
    private val mFlowFreeTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_main_order_flow_free_layout, this, true)
        // The !! throws if the inflated layout lacks these ids. The lookups must follow inflate so
        // the children exist.
        mFlowFreeIv = findViewById<ImageView>(R.id.order_flow_free_iv)!!
        mFlowFreeTv = findViewById<TextView>(R.id.order_flow_free_tv)!!
    }

    fun setFreeCommission(info: TagInfo?) {
        // The view shows only when both icon and text are non-empty. A tag with text but an empty
        // icon hides it.
        if (info != null && !TextUtil.isEmpty(info.icon) && !TextUtil.isEmpty(info.text)) {
            setVisibility(VISIBLE)
            // The context is cast to Activity, so any other context type throws here. The image
            // load is skipped when ActivityUtils rejects the activity, but the text still updates.
            if (!ActivityUtils.isActivityInvalid(getContext() as Activity)) {
                // The default menu drawable shows while loading and on failure.
                Glide.with(getContext() as Activity).load(info.icon)
                        .error(R.drawable.hh_main_icon_person_center_default_menu)
                        .placeholder(R.drawable.hh_main_icon_person_center_default_menu)
                        .into(mFlowFreeIv)
            }
            mFlowFreeTv.setText(info.text)
        } else {
            setVisibility(GONE)
        }
    }
}
