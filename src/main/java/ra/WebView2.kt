/*
 * A WebView that can find the activity hosting it and can store arbitrary values by key for other
 * parts of the app.
 */
package ra

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view. */
open class WebView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** The activity that shows this view, if any. */
    val activity: Activity?
        get() {
            var c: Context? = context
            // Unwraps the ContextWrapper chain until it reaches an Activity. A context that is not
            // a wrapper, or a chain that holds no activity, gives null.
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    private val extraData = HashMap<String, Any?>()

    /** Runs script in this view's page. */
    val bridgeInvoker: BridgeInvoker? = BridgeInvoker { evaluateJavascript(it, null) }

    /** A value that a part of the app attached to this view under [key]. */
    fun getExtraData(key: String): Any? = extraData[key]

    fun setExtraData(key: String, value: Any?) {
        // A later value for the same key replaces the earlier one; storing null keeps the key,
        // mapped to null.
        extraData[key] = value
    }
}
