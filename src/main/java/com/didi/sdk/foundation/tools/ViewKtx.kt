package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.utils.ktx.color
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didi.sdk.tools.widgets.KfTextView

/** The color of a color resource id. */
fun getColor(id: Int): Int = id.color

/** The pixel size of a dimension resource id. */
fun getDimenPx(id: Int): Int = id.dimensionPixelSize

/** Shows the text, or hides the view when there is none. */
fun TextView.setTextOrGone(text: String?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

/** Sets the text, an empty one for null. */
fun KfTextView.setTextSafely(text: String?) {
    this.text = text ?: ""
}

/** A gradient from start to end color with the corner radii top-left, top-right, bottom-right, bottom-left. */
fun GradientDrawable.applyGradient(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
): GradientDrawable {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return this
}
