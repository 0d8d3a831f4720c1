/*
 * Turns color ints and color resource ids into #AARRGGBB hex strings; any failure becomes an empty
 * string, not an exception.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

// Formats the color as #AARRGGBB, or returns "" if formatting fails.
fun Int.toHexColor(): String = try {
    String.format("#%02X%02X%02X%02X", Color.alpha(this), Color.red(this), Color.green(this), Color.blue(this))
        .uppercase(Locale.getDefault())
} catch (e: Throwable) {
    ""
}

fun Int.getColorHex(
    context: Context,
): String = try {
    // Resolves the id through the context first, so an unknown id throws there and yields "".
    ContextCompat.getColor(context, this).toHexColor()
} catch (e: Throwable) {
    ""
}
