/*
 * Reads the remote toggle nav_use_new_location for two things: whether it is on, and its
 * experiment's valid_seconds parameter.
 */
package app.nav.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The navigation's config toggles: which location source it reads and how old a fix may be. */
public final class ConfigUtils {
    /**
     * Both methods use this one name, so the switch and the age limit always come from the same
     * toggle.
     */
    static final String TOGGLE_NEW_LOCATION = "nav_use_new_location";
    private static final int DEFAULT_VALID_SECONDS = 30;

    private ConfigUtils() {
    }

    /** True when the location is read from the business helper's latest fix, with its age checked. */
    public static boolean useNewLocation() {
        return Apollo.getToggle(TOGGLE_NEW_LOCATION).allow();
    }

    /** How many seconds a fix stays usable on the new location path. */
    public static int getLocationValidSeconds() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NEW_LOCATION);
        // Returns 30 seconds when the toggle is off or has no experiment. The parameter is read
        // only from an active experiment.
        if (!toggle.allow() || toggle.getExperiment() == null) {
            return DEFAULT_VALID_SECONDS;
        }
        return toggle.getExperiment().getParam("valid_seconds", DEFAULT_VALID_SECONDS);
    }
}
