/*
 * Extension functions that attach one style span (bold, absolute, relative or custom font size, or
 * foreground color) to the range [startIndex, endIndex) of a SpannableString. Each returns the
 * same instance, so calls can be chained.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import span.FontSizeSpan

/**
 * 加粗起始位置指定字符区间
 */
fun SpannableString.applyBold(startIndex: Int, endIndex: Int): SpannableString {
    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start take the style, while text
    // inserted at the end does not. Every helper here uses this flag.
    this.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 改变起始位置指定字符区间内容大小
 */
fun SpannableString.applyAbsoluteSize(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    // When isDp is false, the size is read as pixels.
    this.setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * This check can be called on a null receiver and delegates to TextUtil.isEmpty.
 */
fun CharSequence?.isEmpty(): Boolean {
    return TextUtil.isEmpty(this)
}

/**
 * 改变起始位置指定字符区间内容大小
 */
fun SpannableString.applyRelativeSize(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    // The scale multiplies the surrounding size, e.g. 1.5 turns 14sp text into 21sp.
    this.setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 改变起始位置指定字符区间内容大小
 */
fun SpannableString.applyScaleSpan(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    this.setSpan(FontSizeSpan(symbolFontSizeInPx), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 改变起始位置指定字符区间内容颜色
 */
fun SpannableString.applyColor(startIndex: Int, endIndex: Int, @ColorInt color: Int): SpannableString {
    this.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
