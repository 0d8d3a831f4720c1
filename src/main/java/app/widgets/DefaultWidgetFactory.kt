/*
 * Passes the context and the dim setting straight to the DialogWrapper constructor and adds
 * nothing.
 */
package app.widgets

import android.content.Context

/**
 * Makes the plain [DialogWrapper].
 */
class DefaultWidgetFactory : WidgetFactory {
    override fun create(context: Context, dimEnable: Boolean): DialogWrapper = DialogWrapper(context, dimEnable)
}
