/*
 * Singleton holding two colour strings. setColors replaces both together and stores them as given,
 * with no format check, so passing null sets a colour back to unset.
 */
package com.didi.sdk.business.api;

/** The theme gradient colours (#rrggbb strings) the host sets; null while unset. */
public final class ColorConfig {
    private static final ColorConfig INSTANCE = new ColorConfig();

    private volatile String startColor;
    private volatile String endColor;

    private ColorConfig() {
    }

    public static ColorConfig getInstance() {
        return INSTANCE;
    }

    public void setColors(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }
}
