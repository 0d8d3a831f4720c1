/*
 * Looks up the toggle through Apollo and reads one parameter from its experiment only when the
 * toggle exists, is allowed and carries an experiment; otherwise the caller's default comes back
 * unchanged.
 */
package config;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** Reads a parameter of a config toggle. */
public final class ConfigHelper {
    private ConfigHelper() {
    }

    /** The toggle's parameter, converted to the default's type; the default when the toggle is off or lacks it. */
    public static Object getParam(String toggle, String param, Object defaultValue) {
        IToggle t = Apollo.getToggle(toggle);
        if (t == null || !t.allow() || t.getExperiment() == null) {
            return defaultValue;
        }
        return t.getExperiment().getParam(param, defaultValue);
    }
}
