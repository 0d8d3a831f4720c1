/*
 * Null-tolerant helpers that return null rather than throw; format treats a null receiver as an
 * empty pattern.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

fun String?.format(
    vararg params: Any?,
): String? {
    return try {
        String.format(Locale.getDefault(), this ?: "", *params)
    } catch (e: Throwable) {
        null
    }
}

fun String?.toIntOrNull(): Int? {
    return try {
        this?.toInt()
    } catch (e: Throwable) {
        null
    }
}
