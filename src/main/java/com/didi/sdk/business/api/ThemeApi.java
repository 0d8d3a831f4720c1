/*
 * A singleton with one volatile flag, so a setThemeEnabled on any thread is seen by later
 * isThemeEnabled calls; the last set wins.
 */
package com.didi.sdk.business.api;

/** Whether the host turned the custom theme on; off unless set. */
public final class ThemeApi {
    private static final ThemeApi INSTANCE = new ThemeApi();

    private volatile boolean themeEnabled;

    private ThemeApi() {
    }

    public static ThemeApi getInstance() {
        return INSTANCE;
    }

    public void setThemeEnabled(boolean enabled) {
        themeEnabled = enabled;
    }

    public boolean isThemeEnabled() {
        return themeEnabled;
    }
}
