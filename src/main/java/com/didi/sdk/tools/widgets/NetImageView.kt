/*
 * An image view that remembers the last URL it was asked for and has Glide load that URL into
 * itself.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An image view that loads its picture from a URL (through Glide). */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var imageUrl: String? = null
        private set

    fun loadImage(url: String?) {
        imageUrl = url
        // A null or empty URL clears the picture without calling Glide, while imageUrl still
        // records the value passed in.
        if (url.isNullOrEmpty()) {
            setImageDrawable(null)
            return
        }
        // Loading into the same view again replaces Glide's earlier request for this view, so the
        // last call wins.
        Glide.with(this).load(url).into(this)
    }
}
