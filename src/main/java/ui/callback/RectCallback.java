/*
 * Single-method callback that delivers a rectangle, which may be null.
 */
package ui.callback;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectCallback {
    void onResult(@Nullable Rect rect);
}
