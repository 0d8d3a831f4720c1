/*
 * Lets console messages from any WebView engine be read the same way.
 */
package com.didi.onehybrid.api.wrapper

/** A JavaScript console message of the web view, independent of the WebView engine. */
interface IConsoleMessage {
    fun message(): String?

    fun sourceId(): String?

    fun lineNumber(): Int
}
