/*
 * Inflates detection_item, or wraps a view already inflated from it, and resolves its title,
 * subtitle and action button text views under a LinearLayout root into fields once.
 */
package el

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.statedetection.R

/** View binding of the layout detection_item: its root and the views the code binds. */
class DetectionItemBinding private constructor(
    val root: android.widget.LinearLayout,
    val title: android.widget.TextView,
    val subtitle: android.widget.TextView,
    val actionButton: android.widget.TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DetectionItemBinding =
            bind(inflater.inflate(R.layout.detection_item, parent, attachToParent))

        /**
         * The root must be a LinearLayout and all three ids must be present; otherwise bind throws
         * ClassCastException or NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): DetectionItemBinding = DetectionItemBinding(
            view as android.widget.LinearLayout,
            view.findViewById<android.widget.TextView>(R.id.title)!!,
            view.findViewById<android.widget.TextView>(R.id.subtitle)!!,
            view.findViewById<android.widget.TextView>(R.id.action_button)!!,
        )
    }
}
