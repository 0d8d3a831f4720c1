/*
 * Inflates privilege_boom_special_child, or wraps a view already inflated from it, and resolves
 * its five child views into fields once; inflate hands its view to bind, so both paths check the
 * layout the same way.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.R

/** View binding of the layout privilege_boom_special_child: its root and the views the code binds. */
class PrivilegeBoomSpecialChildBinding private constructor(
    val root: android.widget.LinearLayout,
    val tvTitle: android.widget.TextView,
    val nivOrderCategoryIcon: com.didi.sdk.tools.widgets.NetImageView,
    val tvSubtitle: android.widget.TextView,
    val tagFlowLayout: com.didi.sdk.tools.widgets.TagFlowLayout,
    val llTagContainer: android.widget.LinearLayout,
) {
    companion object {
        /**
         * With the default arguments the view is not attached; a parent passed in only supplies
         * the layout params.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PrivilegeBoomSpecialChildBinding =
            bind(inflater.inflate(R.layout.privilege_boom_special_child, parent, attachToParent))

        /**
         * The root must be a LinearLayout, or the cast throws ClassCastException; any missing id
         * throws NullPointerException through !!.
         */
        @JvmStatic
        fun bind(view: View): PrivilegeBoomSpecialChildBinding = PrivilegeBoomSpecialChildBinding(
            view as android.widget.LinearLayout,
            view.findViewById<android.widget.TextView>(R.id.tv_title)!!,
            view.findViewById<com.didi.sdk.tools.widgets.NetImageView>(R.id.niv_order_category_icon)!!,
            view.findViewById<android.widget.TextView>(R.id.tv_subtitle)!!,
            view.findViewById<com.didi.sdk.tools.widgets.TagFlowLayout>(R.id.tag_flow_layout)!!,
            view.findViewById<android.widget.LinearLayout>(R.id.ll_tag_container)!!,
        )
    }
}
