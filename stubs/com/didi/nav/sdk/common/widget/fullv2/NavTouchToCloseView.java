// Stand-in for the navigation UI SDK's touch-to-close view (com.didi.nav.sdk.common.widget.fullv2): a plain
// view with its TouchCloseCallback type.
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavTouchToCloseView extends FrameLayout {
    public NavTouchToCloseView(Context context) {
        super(context);
    }

    public NavTouchToCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TouchCloseCallback {
    }
}
