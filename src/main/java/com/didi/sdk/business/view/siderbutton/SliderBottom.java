/*
 * A plain FrameLayout with the three standard view constructors, so it can be created in code or
 * inflated from XML, with or without a default style attribute.
 */
package com.didi.sdk.business.view.siderbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bottom bar that holds the slide-to-confirm button. */
public class SliderBottom extends FrameLayout {
    public SliderBottom(Context context) {
        super(context);
    }

    public SliderBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
