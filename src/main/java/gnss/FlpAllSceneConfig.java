/*
 * Answers both questions from one remote toggle. The toggle is looked up again on every call, so a
 * change shows on the next read.
 */
package gnss;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Whether fused location may run in every scene (not only while navigating), and how long its start is
 * delayed, from the remote toggle "locsdk_flp_all_scene" and its "delay_time" parameter (ms).
 */
public final class FlpAllSceneConfig {
    static final String TOGGLE = "locsdk_flp_all_scene";

    private FlpAllSceneConfig() {
    }

    public static boolean isAllSceneEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }

    /** 0 when the toggle gives no delay. */
    public static int getDelayTime() {
        IToggle toggle = Apollo.getToggle(TOGGLE);
        // With no experiment the delay is 0. An experiment without the parameter also yields the
        // default of 0.
        return toggle.getExperiment() == null ? 0 : toggle.getExperiment().getParam("delay_time", 0);
    }
}
