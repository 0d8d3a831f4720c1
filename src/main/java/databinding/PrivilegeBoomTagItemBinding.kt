/*
 * Wraps privilege_boom_tag_item, whose root is itself a TextView, and exposes tv_tag as a field.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.R

/** View binding of the layout privilege_boom_tag_item: its root and the views the code binds. */
class PrivilegeBoomTagItemBinding private constructor(
    val root: android.widget.TextView,
    val tvTag: android.widget.TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PrivilegeBoomTagItemBinding =
            bind(inflater.inflate(R.layout.privilege_boom_tag_item, parent, attachToParent))

        /**
         * A TextView has no children, so findViewById can match only the root itself; tvTag is
         * therefore the same object as root, or !! throws when the root lacks the tv_tag id.
         */
        @JvmStatic
        fun bind(view: View): PrivilegeBoomTagItemBinding = PrivilegeBoomTagItemBinding(
            view as android.widget.TextView,
            view.findViewById<android.widget.TextView>(R.id.tv_tag)!!,
        )
    }
}
