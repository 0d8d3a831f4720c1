/*
 * A Dialog whose content is a single padded TextView. The static create asks a WidgetFactory for
 * the instance, then sets the message and whether it can be cancelled.
 */
package app.widgets

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView

/**
 * A plain message dialog, made by a [WidgetFactory].
 */
open class DialogWrapper(context: Context, dimEnable: Boolean) : Dialog(context) {
    private val messageView = TextView(context).apply {
        // Converts 16 dp to pixels: at density 2.0, the padding is 32 px on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        setContentView(messageView)
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed. The window may be
        // null, so the flag is cleared only when a window exists.
        if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
    }

    fun getMessage(): CharSequence? = messageView.text

    fun isDialogShowing(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean, dimEnable: Boolean, factory: WidgetFactory): DialogWrapper =
            factory.create(context, dimEnable).apply {
                setMessage(msg)
                setCancelable(cancelable)
            }
    }
}
