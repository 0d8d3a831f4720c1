package com.facebook.react.touch

/** ViewGroup that can capture touch events of the ancestral view forwarding touch events to JS. */
public interface ReactInterceptingViewGroup {
  /**
   * Takes a non-null listener, and nothing here removes or clears it.
   */
  fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener)
}
