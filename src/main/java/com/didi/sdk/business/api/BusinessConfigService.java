/*
 * Singleton that hands out the location-report toggle from ExperimentManager.
 */
package com.didi.sdk.business.api;

/** Business config: the location-report switch, answered by the toggle store ({@link ExperimentManager}). */
public final class BusinessConfigService {
    /** Toggle name of the location-report switch; off unless set. */
    public static final String LOCATION_REPORT_SWITCH = "location_report_switch";

    private static final BusinessConfigService INSTANCE = new BusinessConfigService();

    private BusinessConfigService() {
    }

    public static BusinessConfigService getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the whole Toggle rather than a boolean, so callers can read both its on state and
     * its params; each call builds a new wrapper around the current SDK toggle.
     */
    public ExperimentManager.Toggle getSwitchConfig() {
        return ExperimentManager.getInstance().getToggle(LOCATION_REPORT_SWITCH, false);
    }
}
