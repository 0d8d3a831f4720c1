/*
 * Checks ViewScaler on a w360dp-h640dp-xxhdpi screen, which is 1080x1920 pixels at density 3.
 * computeScale runs in setUp and fills the static scales that the other calls read. Traced against
 * the 1080x1800 design: width 1080/1080 = 1.0, height 1920/1800 ≈ 1.0667, and the uniform scale
 * stays 1.0.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screen adaptation against the 1080x1800 design, on a 1080x1920 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ViewScalerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The scales are static fields, so they must be computed before any test reads them.
        ViewScaler.computeScale();
    }

    @Test
    public void scalesAndConversionsFollowTheScreen() {
        assertEquals(1.0f, ViewScaler.widthScale, 0.001f);
        assertEquals(1.0667f, ViewScaler.heightScale, 0.001f);
        assertEquals(1.0f, ViewScaler.uniformScale, 0.001f);
        // 10 dp at density 3 gives 30 px.
        assertEquals(30, ViewScaler.dpToPx(10));
        assertEquals("1080*1920", ViewScaler.getScreenSizeString());
        // With a uniform scale of 1.0, 15 stays 15.
        assertEquals(15, ViewScaler.scaleSize(15));
        assertEquals("OK", ResourceHelper.getString3(context, android.R.string.ok));
    }

    @Test
    public void childViewGetsItsOwnLayoutParams() {
        FrameLayout parent = new FrameLayout(context);
        parent.setLayoutParams(new ViewGroup.LayoutParams(500, 500));
        TextView child = new TextView(context);
        parent.addView(child, new FrameLayout.LayoutParams(100, 100));
        // Only the child's own params change to 200x300, and the call returns true; the parent
        // keeps its 500 height.
        assertTrue(ViewScaler.setLayoutSize(child, 200, 300));
        assertEquals(200, child.getLayoutParams().width);
        assertEquals(300, child.getLayoutParams().height);
        assertEquals(500, parent.getLayoutParams().height);
        assertNotSame(parent.getLayoutParams(), child.getLayoutParams());
    }

    @Test
    public void viewWithoutParamsIsLeftAlone() {
        // A view with no layout params is not changed, and the call reports false.
        assertFalse(ViewScaler.setLayoutHeight(new TextView(context), 10));
    }

    @Test
    public void heightScaledFloatUsesHeightScale() {
        int id = android.R.dimen.app_icon_size;
        // The expected value is the raw dimension multiplied by heightScale, within 0.01.
        assertEquals(context.getResources().getDimension(id) * ViewScaler.heightScale, ViewScaler.getHeightScaledFloat(id), 0.01f);
    }

    @Test
    public void scaleViewOnceScalesPaddingByItsArguments() {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        view.setPadding(10, 10, 10, 10);
        // Padding 10 is multiplied by the given factors, not the screen scales: left 10 * 2 = 20,
        // top 10 * 3 = 30.
        ViewScaler.scaleViewOnce(view, 2f, 3f);
        assertEquals(20, view.getPaddingLeft());
        assertEquals(30, view.getPaddingTop());
    }
}
