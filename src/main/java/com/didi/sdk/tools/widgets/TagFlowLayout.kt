/*
 * Lays out plain text tags: setTags rebuilds the child TextViews, onMeasure works out the line
 * wrapping and the size, and onLayout repeats the same wrapping rule against the final width to
 * place each child. Both passes have to keep the same wrap logic, or children land on lines other
 * than the ones measured. The same spacing separates tags within a line and lines from each other.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

/** Lays its tags out left to right, wrapping into new lines; each tag is a TextView. */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * 4 dp converted to pixels and truncated; at density 2.625 this is 10.5, which becomes 10.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()

    fun setTags(tags: List<String>?) {
        // Old tags are always removed first, so a null or empty list leaves the layout empty.
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply { text = tag })
        }
    }

    fun setData(tags: ArrayList<String>) = setTags(tags)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let {
            // An unspecified width never wraps, so all tags go on one line.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else it
        }
        var x = 0
        var y = 0
        var lineHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 lets a tag wider than the row start the first line, or sit alone on its own
            // line, instead of wrapping before any tag is placed.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + spacing
                lineHeight = 0
            }
            x += child.measuredWidth + spacing
            // The row width leaves out the trailing spacing; tags of 50 and 60 px with 10 px
            // spacing give 120.
            widest = maxOf(widest, x - spacing)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // The height is the top of the last line plus that line's height; padding is not added.
        setMeasuredDimension(
            resolveSize(widest, widthMeasureSpec),
            resolveSize(y + lineHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wraps against the width actually given by the parent, which can differ from the limit
        // used during measuring.
        val maxWidth = r - l
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + spacing
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
