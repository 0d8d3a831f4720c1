package com.didi.sdk.tools.utils

import java.io.Closeable

/** Closes the receiver, ignoring any failure, and returns it. */
fun Closeable?.closeQuietly(): Closeable? = this?.apply {
    // Catches every Throwable, not just IOException; the Result is discarded.
    runCatching {
        close()
    }
}
