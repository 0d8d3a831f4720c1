/*
 * A holder that cannot be instantiated, for ToggleListener, which ExperimentManager calls with the
 * SDK's IToggle.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The experiment API: listeners of toggles read through {@link ExperimentManager}. */
public final class ExperimentApi {
    private ExperimentApi() {
    }

    /** Hears a toggle again whenever it may have changed. */
    public interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }
}
