// Stand-in for React Native's touch interception callback (com.facebook.react.touch.OnInterceptTouchEventListener):
// the one-method interface a ReactInterceptingViewGroup hands its touch events to.
package com.facebook.react.touch;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface OnInterceptTouchEventListener {

    boolean onInterceptTouchEvent(ViewGroup view, MotionEvent event);
}
