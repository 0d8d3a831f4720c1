/*
 * Builds a DialogWrapper for a Context, with dimming switched on or off.
 */
package app.widgets

import android.content.Context

interface WidgetFactory {
    fun create(context: Context, dimEnable: Boolean): DialogWrapper
}
