/*
 * A Kotlin fun interface, so a lambda can serve as the callback.
 */
package bridge

/** A page's callback: a native module answers through it with any number of values. */
fun interface JsCallback {
    fun onCallBack(vararg args: Any?)
}
