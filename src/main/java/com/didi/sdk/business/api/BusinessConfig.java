/*
 * Singleton that answers one business switch by reading a named toggle from ExperimentManager.
 */
package com.didi.sdk.business.api;

/** Business switches, answered by the toggle store ({@link ExperimentManager}). */
public final class BusinessConfig {
    /** Toggle name of the terminated-app report switch; off unless set. */
    public static final String TERMINATE_REPORT = "terminate_report";

    private static final BusinessConfig INSTANCE = new BusinessConfig();

    private BusinessConfig() {
    }

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the toggle afresh on each call, so a later setToggle or a loaded cache changes the
     * answer; false is the default.
     */
    public boolean isTerminateReportEnabled() {
        return ExperimentManager.getInstance().getToggle(TERMINATE_REPORT, false).allow();
    }
}
