/*
 * Gives a view either a drawable resource or a background built in code, chosen on each call by a
 * flag. The stroke variant builds an outline in code and, for text views, also sets the text
 * colour.
 */
package background

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import shape.ShapeConfig

/** Sets themed backgrounds: the given drawable resource, or one built from the theme's colours. */
object BackgroundHelper {
    /** With [useResource] the view gets [resId], else the shape of [config]. */
    @JvmStatic
    fun setShapeBackground(view: View, resId: Int, useResource: Boolean, config: ShapeConfig) {
        if (useResource) view.setBackgroundResource(resId) else view.background = config.toDrawable()
    }

    /**
     * With [useResource] the view gets [resId], else an outline [strokeWidth] dp wide in [strokeColor];
     * a text view's text takes [textColor].
     */
    @JvmStatic
    fun setStrokeBackground(view: View, resId: Int, useResource: Boolean, strokeWidth: Int, strokeColor: Int, textColor: Int) {
        if (useResource) {
            view.setBackgroundResource(resId)
            // Returns early, so the text colour is only set with the built outline and never with
            // the resource.
            return
        }
        // The width arrives in dp and becomes pixels through the system display density, so 2 dp
        // at density 3.0 gives a 6 px stroke; toInt drops any fraction.
        val density = Resources.getSystem().displayMetrics.density
        view.background = GradientDrawable().apply { setStroke((strokeWidth * density).toInt(), strokeColor) }
        (view as? TextView)?.setTextColor(textColor)
    }
}
