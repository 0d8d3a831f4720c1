/*
 * Measures, lays out and draws a detached view onto a new ARGB_8888 bitmap at 4 bytes a pixel, so
 * a 200 by 100 view costs 80,000 bytes.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Renders views that are not on screen. */
public class ViewUtils {

    /** The view drawn at its own wrap-content size; null when that size is empty. */
    public static Bitmap getBitmapFromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Bitmap.createBitmap rejects a zero width or height, hence the early null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Layout gives the view and its children the bounds that draw relies on.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
