package com.didi.sdk.tools.utils

/**
 * Text checks.
 */
class ninetythreeodryqaw {
    object ninetythreeadwoey {
        /** True for null or empty text. */
        @JvmStatic
        fun ninetythreeadwoey(text: String?): Boolean = text.isNullOrEmpty()
    }
}
