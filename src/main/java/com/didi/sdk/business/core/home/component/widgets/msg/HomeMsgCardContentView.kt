/*
 * Builds a vertical card body in code, with the main TextView above the smaller sub TextView;
 * setContent fills both, and setTextLineAutoAdjust caps only the main one.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The body of a home message card: its text, then the smaller second text when there is one. */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val textView = TextView(context).apply {
        textSize = 14f
        // 0xFF333333 is a Long literal in Kotlin, so toInt() is needed to pass it as the Int
        // color.
        setTextColor(0xFF333333.toInt())
    }
    private val subTextView = TextView(context).apply {
        textSize = 12f
        setTextColor(0xFF888888.toInt())
    }

    init {
        orientation = VERTICAL
        addView(textView)
        addView(subTextView)
    }

    /** Keeps the text to at most [lines] lines. */
    fun setTextLineAutoAdjust(lines: Int) {
        textView.maxLines = lines
    }

    fun setContent(text: String?, subText: String?) {
        textView.text = text
        subTextView.text = subText
        // A null or empty subText hides the sub view with GONE, so it takes no space.
        subTextView.visibility = if (subText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
