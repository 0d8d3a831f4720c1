/*
 * A horizontal ProgressBar whose maximum is set to 100 in init, so a progress value reads as a
 * percentage; reset puts progress back to 0.
 */
package qa

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin loading bar over the web view; its progress runs 0..100. */
open class WebIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }

    /** Back to empty, ready for the next load. */
    fun reset() {
        progress = 0
    }
}
