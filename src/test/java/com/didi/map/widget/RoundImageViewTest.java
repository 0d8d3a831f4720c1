/*
 * Checks that RoundImageView keeps the radius it is given but builds its clip path lazily: the
 * path is still null right after setRadius and exists only after the view is measured, laid out
 * and drawn onto a bitmap-backed canvas.
 */
package com.didi.map.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundImageViewTest {
    @Test
    public void drawClipsToTheRadiusSet() {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        view.setRadius(10f);
        assertEquals(10f, view.radius, 0f);
        assertNull(view.clipPath);
        // An EXACTLY spec of 100 fixes both sides, so the draw pass has a non-zero 100 by 100 area
        // to build the path for.
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertNotNull(view.clipPath);
    }
}
