/*
 * Sends one event, nav_location_effect, with the provider and the effect string as attributes. A
 * new map is built on every call, and values are passed exactly as given.
 */
package app.nav.utils;

import com.didi.sdk.business.api.Tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracks whether the navigation could use the fix it read. */
public final class LocationLogger {
    private LocationLogger() {
    }

    /** effect is "true" when the fix was fresh enough to use, "false" when it was too old. */
    public static void trackLocationEffect(String provider, String effect) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("provider", provider);
        attrs.put("effect", effect);
        Tracker.getInstance().trackEvent("nav_location_effect", attrs);
    }
}
