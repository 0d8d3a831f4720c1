/*
 * Lays out a card title and its subtitle side by side in one row, each on a single line; setTitle
 * fills them, and setMaxEms sets their widths depending on whether the subtitle is shown.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The title line of a home message card: the title, then its subtitle when there is one. */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val titleView = TextView(context).apply {
        textSize = 16f
        setTextColor(0xFF222222.toInt())
        setTypeface(typeface, Typeface.BOLD)
        isSingleLine = true
    }
    private val subTitleView = TextView(context).apply {
        textSize = 14f
        setTextColor(0xFF666666.toInt())
        isSingleLine = true
        // Six density-independent pixels of left gap, e.g. 18 px at density 3.
        setPadding((6 * resources.displayMetrics.density).toInt(), 0, 0, 0)
    }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(subTitleView)
    }

    fun setTitle(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMaxEms(ems: Int) = setMaxEms(ems, ems, ems)

    /** The title's and the subtitle's widths in ems; a title without subtitle may take [aloneEms]. */
    fun setMaxEms(titleEms: Int, subTitleEms: Int, aloneEms: Int) {
        // Reads the subtitle visibility that setTitle set, so call it after setTitle; setMaxEms(8,
        // 6, 12) with no subtitle gives the title 12 ems.
        titleView.maxEms = if (subTitleView.visibility == View.GONE) aloneEms else titleEms
        subTitleView.maxEms = subTitleEms
    }
}
