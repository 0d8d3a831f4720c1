/*
 * Image view that clips its drawing to a rounded rectangle covering its measured size. The clip
 * path is cached, dropped whenever the radius or size changes, and rebuilt on the next draw.
 */
package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

public class RoundImageView extends AppCompatImageView {
    /**
     * Default corner radius of 4 dp, converted to pixels; getContext() works here because field
     * initializers run after the super constructor.
     */
    public float radius = DisplayUtils.dip2px(getContext(), 4.0F);
    // Built lazily on first draw from the measured size and the current radius.
    @Nullable
    public Path clipPath = null;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public RoundImageView(Context context, AttributeSet attr, int defa) {
        super(context, attr, defa);
    }

    /**
     * With invalidate false, the new radius shows only at the next redraw that something else
     * triggers.
     */
    public void updateRadius(float radius, boolean invalidate) {
        this.radius = radius;
        this.clipPath = null;
        if (invalidate) {
            this.invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached path holds the old bounds, so it must be rebuilt for the new size.
        this.clipPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(0.0f, 0.0f,
                    getMeasuredWidth(), getMeasuredHeight(), radius, radius, Path.Direction.CW);
        }
        // Clipping before super.onDraw confines the image to the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public void setRadius(float radius) {
        updateRadius(radius, true);
    }
}
