/*
 * Replaces the alpha byte of an ARGB color int. The fraction form scales its input to 0..255 and
 * delegates to the integer form, which the Int extensions also call.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

class ColorUtils{
    companion object {
        @JvmStatic
        fun colorWithAlphaFraction(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
            // The product is truncated, so an alpha of 0.5 gives 127.
            return colorWithAlpha(color, (255 * alpha).toInt())
        }

        @JvmStatic
        fun colorWithAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
            // Alpha is clamped to 0..255 first, so 300 gives 255. It is then shifted into the top
            // byte over the kept RGB bits.
            return Math.min(255, Math.max(0, alpha)) shl 24 or (color and 0x00ffffff)
        }
    }

    fun Int.withAlphaFraction(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return colorWithAlphaFraction(this, alpha)
    }

    fun Int.withAlpha(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return colorWithAlpha(this, alpha)
    }
}
