/*
 * mutate keeps the corner change off other drawables loaded from the same resource. radiusDp 8 at
 * density 2.75 becomes 22 px, and a missing resource clears the background.
 */
package viewbackground

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Sets the drawable resource as the view's background; when round, a shape background gets corners of
 * radiusDp.
 */
fun View.setBackgroundRes(resId: Int, round: Boolean, radiusDp: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)?.mutate()
    if (round && drawable is GradientDrawable) {
        drawable.cornerRadius = radiusDp * resources.displayMetrics.density
    }
    background = drawable
}
