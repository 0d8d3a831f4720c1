/*
 * Converts dp and sp sizes to pixels using the system display metrics, and rewrites a decimal
 * string by shifting each digit of its whole and fractional parts through mapGroupDigits.
 */
@file:JvmName("NumberKit")

package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * Read once on first use and cached after that; later changes to the display metrics are not
 * picked up.
 */
val density by lazy {
    Resources.getSystem().displayMetrics.density
}

val scale by lazy {
    Resources.getSystem().displayMetrics.scaledDensity
}

fun <T : Number> T.dpToPx() = dpToPxFloat().toInt()

/**
 * Adding 0.5 before dpToPx truncates with toInt rounds positive sizes to the nearest pixel: 3 dp
 * at density 2.75 gives 8.75, so dpToPx returns 8.
 */
fun <T : Number> T.dpToPxFloat() = if (this == 0) 0f else (this.toFloat() * density + 0.5f)

inline fun <reified T : Number> T.spToPx() = (this.toFloat() * scale + 0.5f).toInt()

@Throws(NumberFormatException::class)
fun formatNumber(numStr: String): String {
    // "12.30" becomes "01.29", and any group after a second dot is ignored; a blank whole part
    // such as "-1" throws.
    val nums = numStr.split(".")
    val first = mapGroupDigits(nums[0])
    if (first.isBlank()) throw NumberFormatException()
    val second: String = if (nums.size > 1) mapGroupDigits(nums[1]) else ""
    return if (second.isNotBlank()) "$first.$second" else first
}

/**
 * Replaces each digit d with (d + 9) % 10; stops at the first non-digit and keeps what was mapped so far.
 */
private fun mapGroupDigits(s: String?): String {
    var result = ""
    if (!s.isNullOrBlank()) {
        try {
            s.forEach { result += ((it.toString().toInt() + 9) % 10).toString() }
        } catch (e: NumberFormatException) {
        }
    }
    return result
}
