/*
 * Styles text in one pass: characters are copied into a plain buffer while brace ranges are
 * recorded as offsets into that buffer, and the spans are then applied to the plain text.
 * formatTime builds a new formatter on every call, uses the default locale and time zone, and
 * ignores its context.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text helpers. highlight() styles the parts of a text written between braces, e.g.
 * "pay {30} yuan": the braces are dropped and "30" gets the size (sp), color and weight given.
 */
object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun highlight(text: String?, sizeSp: Int, color: Int, bold: Boolean): CharSequence {
        if (text == null) return ""
        val plain = StringBuilder()
        val ranges = mutableListOf<IntArray>()
        // -1 means no brace is open, and only one range can be open at a time.
        var start = -1
        for (c in text) {
            when {
                // A second '{' inside an open range, or a '}' with none open, falls through to the
                // else branch and stays in the text; for example, "a}b" keeps its brace.
                c == '{' && start < 0 -> start = plain.length
                c == '}' && start >= 0 -> {
                    ranges.add(intArrayOf(start, plain.length)); start = -1
                }
                else -> plain.append(c)
            }
        }
        // A '{' that is never closed is dropped but styles nothing, so "x{y" gives the plain text
        // "xy".
        val span = SpannableString(plain)
        for ((from, to) in ranges) {
            // "{}" leaves a zero-length range, which gets no spans.
            if (from == to) continue
            span.setSpan(AbsoluteSizeSpan(sizeSp, true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) span.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /**
     * An alias of highlight with the same arguments and result.
     */
    @JvmStatic
    fun highlightText(text: String?, sizeSp: Int, color: Int, bold: Boolean): CharSequence =
        highlight(text, sizeSp, color, bold)

    /** A time in milliseconds as "MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(timeMillis: Long, context: Context?): String =
        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))
}
