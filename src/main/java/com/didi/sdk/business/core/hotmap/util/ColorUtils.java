/*
 * Replaces a color's alpha channel with a 0–1 fraction scaled to 0–255, keeping red, green and
 * blue and discarding the original alpha.
 */
package com.didi.sdk.business.core.hotmap.util;

import android.graphics.Color;

public final class ColorUtils {

    private static final int MAX_ALPHA = 255;

    public static int withAlphaColor(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Truncates rather than rounds: 0.5 gives 127, 1.2 gives 306 and is clamped to 255, and
        // -0.1 clamps to 0.
        int al = (int)(alpha * MAX_ALPHA);

        if (al < 0) {
            al = 0;
        }

        if (al > MAX_ALPHA) {
            al = MAX_ALPHA;
        }

        return Color.argb(al, red, green, blue);

    }

    public static int withAlpha(String colorStr, float alpha) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        int color = Color.parseColor(colorStr);
        return withAlphaColor(color, alpha);
    }

}
