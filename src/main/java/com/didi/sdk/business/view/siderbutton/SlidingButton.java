/*
 * Adds nothing to FrameLayout: the three constructors pass straight to the parent, so it can be
 * created in code or inflated from layout XML, which uses the two-argument form.
 */
package com.didi.sdk.business.view.siderbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slide-to-confirm button of the serving page bottom bar. */
public class SlidingButton extends FrameLayout {
    public SlidingButton(Context context) {
        super(context);
    }

    public SlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
