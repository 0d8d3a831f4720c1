/*
 * Sets the paint's size both when measuring and when drawing, so the layout width matches the
 * drawn glyphs.
 */
package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Sets the text size of the spanned characters to a size in pixels. */
class FontSizeSpan(private val fontSizeInPx: Float) : MetricAffectingSpan() {
    /**
     * The size is absolute pixels, applied as given and not scaled by density or the user's font
     * scale.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = fontSizeInPx
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSize = fontSizeInPx
    }
}
