/*
 * Inflates order_card, or wraps a view already inflated from it, and resolves the thirteen child
 * views under its ConstraintLayout root into fields once. These include the custom GrabButton and
 * a TagFlowLayout. inflate hands its view to bind, so both paths check the layout the same way.
 */
package ek

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.sfc.R

/** View binding of the layout order_card: its root and the views the code binds. */
class OrderCardBinding private constructor(
    val root: androidx.constraintlayout.widget.ConstraintLayout,
    val grabButton: ek.GrabButton,
    val tvMatchText: android.widget.TextView,
    val tvPrice: android.widget.TextView,
    val titleContainer: android.widget.LinearLayout,
    val tvTitle: android.widget.TextView,
    val tvSubtitle: android.widget.TextView,
    val secondaryContainer: android.widget.LinearLayout,
    val tvSecondaryTitle: android.widget.TextView,
    val tvSecondarySubtitle: android.widget.TextView,
    val tvHighlight: android.widget.TextView,
    val tagList: com.didi.sdk.tools.widgets.TagFlowLayout,
    val tagContainer: android.widget.LinearLayout,
    val tvTopRightTag: android.widget.TextView,
) {
    companion object {
        /**
         * attachToParent defaults to false, so a parent can be passed for its layout params
         * without the card being added to it.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OrderCardBinding =
            bind(inflater.inflate(R.layout.order_card, parent, attachToParent))

        /**
         * Every lookup uses !!, so a view missing any id throws NullPointerException here rather
         * than later at use; a root of another type fails the cast.
         */
        @JvmStatic
        fun bind(view: View): OrderCardBinding = OrderCardBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            view.findViewById<ek.GrabButton>(R.id.grab_button)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_match_text)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_price)!!,
            view.findViewById<android.widget.LinearLayout>(R.id.title_container)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_title)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_subtitle)!!,
            view.findViewById<android.widget.LinearLayout>(R.id.secondary_container)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_secondary_title)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_secondary_subtitle)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_highlight)!!,
            view.findViewById<com.didi.sdk.tools.widgets.TagFlowLayout>(R.id.tag_list)!!,
            view.findViewById<android.widget.LinearLayout>(R.id.tag_container)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_top_right_tag)!!,
        )
    }
}
