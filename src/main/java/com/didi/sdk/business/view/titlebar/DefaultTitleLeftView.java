/*
 * Adds nothing to LinearLayout; each constructor only forwards to the matching parent one, so
 * children, orientation and attributes come from the inflating layout or from code.
 */
package com.didi.sdk.business.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The back area at the left of the title bar. */
public class DefaultTitleLeftView extends LinearLayout {
    public DefaultTitleLeftView(Context context) {
        super(context);
    }

    public DefaultTitleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTitleLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
