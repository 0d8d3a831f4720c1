/*
 * Inflates privilege_item, or wraps a view already inflated from it, and resolves its title, desc
 * and value text views into fields once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.R

/** View binding of the layout privilege_item: its root and the views the code binds. */
class PrivilegeItemBinding private constructor(
    val root: android.widget.LinearLayout,
    val title: android.widget.TextView,
    val desc: android.widget.TextView,
    val value: android.widget.TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PrivilegeItemBinding =
            bind(inflater.inflate(R.layout.privilege_item, parent, attachToParent))

        /**
         * The root must be a LinearLayout and all three ids must be present; otherwise the cast
         * throws ClassCastException, or !! throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): PrivilegeItemBinding = PrivilegeItemBinding(
            view as android.widget.LinearLayout,
            view.findViewById<android.widget.TextView>(R.id.title)!!,
            view.findViewById<android.widget.TextView>(R.id.desc)!!,
            view.findViewById<android.widget.TextView>(R.id.value)!!,
        )
    }
}
