// Stand-in for the outside dynamic-card SDK's helpers (com.didi.casper.core.base.util.CAUtils): a value is valid
// when present, and for text when not empty.
package com.didi.casper.core.base.util

object CAUtils {

    fun isValid(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotEmpty()
        is Collection<*> -> value.isNotEmpty()
        else -> true
    }
}
