/*
 * Unchecked exception whose message names the library that failed to load, plus why.
 */
package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException : RuntimeException {
    /**
     * For example, "foo" and "not found" give "Could not load 'foo', not found".
     */
    constructor(library: String, message: String) : super("Could not load '$library', $message")
}
