/*
 * Two-method contract: bindView receives a View and reset takes no arguments; nothing here
 * enforces a call order.
 */
package app.ui.view;

import android.view.View;

public interface ViewBinder {
    void bindView(View v);

    void reset();
}
