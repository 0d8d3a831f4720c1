/*
 * Holds the types TtsService uses: a source-only Priority marker for int priority arguments, and
 * the Listener that gets a task id and whether the clip completed.
 */
package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Voice playback of the host: the priority of a clip and the listener of its end. */
public final class TtsPlayback {
    private TtsPlayback() {
    }

    /** The priority of a clip: a higher value is not interrupted by a lower one. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

    /** Told when a clip ends: played through, or stopped, cancelled or failed. */
    public interface Listener {
        void onFinish(int taskId, boolean completed);
    }
}
