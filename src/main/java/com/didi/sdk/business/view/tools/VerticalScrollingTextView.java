/*
 * Adds nothing to TextView: its three constructors only forward to the parent ones, so it behaves
 * as a plain TextView, built in code or inflated from layout XML with the two-argument form.
 */
package com.didi.sdk.business.view.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view whose text scrolls vertically (the fee line of the sliding button). */
public class VerticalScrollingTextView extends TextView {
    public VerticalScrollingTextView(Context context) {
        super(context);
    }

    public VerticalScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
