/*
 * Holds a snapshot of an image's geometry: four rectangles, a center point, a scale range and a
 * scale type.
 */
package app.gesture;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageInfo {
    public RectF rect = new RectF();
    public RectF prevRect = new RectF();
    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public PointF center = new PointF();
    public float minScale;
    public float maxScale;
    public ImageView.ScaleType scaleType;

    /**
     * Copies each argument's values into this object's own RectF and PointF instances via set, so
     * later changes to the passed objects don't alter this snapshot.
     */
    public ImageInfo(RectF rect, RectF prevRect, RectF startRect, RectF endRect, PointF center, float minScale, float maxScale, ImageView.ScaleType scaleType) {
        this.rect.set(rect);
        this.prevRect.set(prevRect);
        this.startRect.set(startRect);
        this.minScale = minScale;
        this.scaleType = scaleType;
        this.maxScale = maxScale;
        this.endRect.set(endRect);
        this.center.set(center);
    }
}
