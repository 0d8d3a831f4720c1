/*
 * Holds app foreground listeners in a copy-on-write list that register and unregister change, and
 * that notifyAppState walks in registration order on the calling thread.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the app-state listeners; {@link ActivityStackManager} tells them of foreground changes. */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    /**
     * Copy-on-write, so a listener may unregister itself inside onAppStateChanged without
     * disturbing the loop in progress.
     */
    private final List<Listeners.Listener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Listeners.Listener listener) {
        // Null is ignored and an equal listener already present is not added twice, so each
        // listener is told once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listeners.Listener listener) {
        listeners.remove(listener);
    }

    void notifyAppState(boolean foreground) {
        for (Listeners.Listener l : listeners) {
            l.onAppStateChanged(foreground);
        }
    }
}
