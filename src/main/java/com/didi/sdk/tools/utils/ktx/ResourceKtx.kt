/*
 * Shortcuts that turn strings and resource ids into colors, text, drawables and sizes, reading
 * through the appContext and appResource globals, so initAppGlobals must run before any id-based
 * getter is used. String parsers fall back to a default instead of throwing, and ids of zero or
 * below give transparent or empty results.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.DisplayHelper

@ColorInt
fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int = if (this == null) {
    default
} else {
    try {
        Color.parseColor(this)
    } catch (e: Throwable) {
        default
    }
}

// Falls back to the given color resource when the string is null or not a valid color.
@ColorInt
fun String?.parseColorOrResource(@ColorRes default: Int = android.R.color.transparent): Int {
    return if (this == null) {
        // The fallback id goes through Int.color, so a fallback id of zero or below gives
        // transparent.
        default.color
    } else {
        runCatching { Color.parseColor(this) }.getOrDefault(default.color)
    }
}

val String?.color: Int
    get() = this.parseColorOrDefault(Color.TRANSPARENT)

val Int.dimensionPixelSize: Int
    get() = appResource.getDimensionPixelSize(this)

val screenHeight: Int
    get() = DisplayHelper.getScreenHeight()

val screenWidth: Int
    get() = DisplayHelper.getScreenWidth()

val statusBarHeight
    get() = DisplayHelper.getStatusBarHeight()

fun Int.formattedString(vararg params: Any?): String {
    return if (this <= 0) {
        ""
    } else {
        appResource.getString(this, *params)
    }
}

val Int.color: Int
    get() = if (this <= 0) {
        Color.TRANSPARENT
    } else {
        ContextCompat.getColor(appContext, this)
    }

// Converts a dp value to pixels.
val Number.px: Int
    get() = pxFloat.toInt()

/**
 * Uses system display metrics, not the app context's: 10 dp at density 2.75 gives 27.5f, which px
 * truncates to 27.
 */
val Number.pxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(appContext, this)

val Int.string: String
    get() = if (this <= 0) {
        ""
    } else {
        appContext.getString(this)
    }
