/*
 * Inflates item_city, or wraps a view already inflated from it, and looks up cityText once so
 * callers need no repeated findViewById.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R

/** View binding of the layout item_city: its root and the city name. */
class ItemCityBinding private constructor(
    val root: View,
    val cityText: android.widget.TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemCityBinding =
            bind(inflater.inflate(R.layout.item_city, parent, attachToParent))

        /**
         * The !! throws NullPointerException when the view has no cityText, so bind must be given
         * a view of this layout.
         */
        @JvmStatic
        fun bind(view: View): ItemCityBinding = ItemCityBinding(
            view,
            view.findViewById<android.widget.TextView>(R.id.cityText)!!,
        )
    }
}
