/*
 * Builds gradient backgrounds in two steps. The Builder collects sizes in dp and colours, and
 * build() fixes them in an immutable config. toDrawable() then makes a new GradientDrawable on
 * every call, scaling the sizes to pixels by the system display density. Drawables are never
 * shared between calls, so changing one doesn't affect the others.
 */
package shape

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** A rounded, stroked shape filled with a gradient from its start to its end colour; sizes in dp. */
class ShapeConfig private constructor(
    val cornerRadius: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
    val startColor: Int,
    val endColor: Int,
    val orientation: GradientDrawable.Orientation
) {
    fun toDrawable(): GradientDrawable {
        // Uses the system density rather than a Context's. At density 3, a cornerRadius of 8 dp
        // becomes 24 px.
        val density = Resources.getSystem().displayMetrics.density
        return GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
            cornerRadius = this@ShapeConfig.cornerRadius * density
            // The stroke width is truncated to whole pixels: 1 dp at density 2.625 gives 2 px.
            setStroke((strokeWidth * density).toInt(), strokeColor)
        }
    }

    /**
     * Sizes and colours default to zero, so an unset colour is 0, which is fully transparent. The
     * gradient defaults to top to bottom.
     */
    class Builder {
        private var cornerRadius = 0
        private var strokeColor = 0
        private var strokeWidth = 0
        private var startColor = 0
        private var endColor = 0
        private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        /**
         * Each setter returns the same builder for chaining. Values are not range-checked.
         */
        fun cornerRadius(radius: Int) = apply { cornerRadius = radius }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(width: Int) = apply { strokeWidth = width }
        fun startColor(color: Int) = apply { startColor = color }
        fun endColor(color: Int) = apply { endColor = color }
        fun orientation(value: GradientDrawable.Orientation) = apply { orientation = value }
        fun build() = ShapeConfig(cornerRadius, strokeColor, strokeWidth, startColor, endColor, orientation)
    }
}
