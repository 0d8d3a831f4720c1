package com.facebook.react.touch

import android.graphics.Rect

/**
 * Indicates that a view has a hit slop configured and asks react-native-gesture-handler to
 * potentially make accommodations for that view during touch handling.
 */
interface ReactHitSlopView {
  /** Returns the configured hitSlopRect or null if no hitSlopRect is defined. */
  val hitSlopRect: Rect?
}
