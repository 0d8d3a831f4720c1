/*
 * Non-instantiable holder of the Listener callback type that ListenerRegistry stores and notifies.
 */
package com.didi.sdk.business.api;

/** App-level listeners. */
public final class Listeners {
    private Listeners() {
    }

    /** Told when the app goes to the foreground (an activity started) or the background (none started). */
    public interface Listener {
        void onAppStateChanged(boolean foreground);
    }
}
