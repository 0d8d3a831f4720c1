/*
 * A fun interface, so a Kotlin lambda that takes the script can implement it.
 */
package ra

/** Runs JavaScript in a web view's page. */
fun interface BridgeInvoker {
    fun evaluateJavascript(script: String)
}
