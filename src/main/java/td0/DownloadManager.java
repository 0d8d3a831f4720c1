/*
 * Keeps two addresses in a lazily created process singleton and pushes each change to the
 * listeners in its Registry. The setters write under the instance lock and notify only after
 * releasing it, so slow listeners don't hold up other threads reading the getters. Listeners are
 * called on the setter's thread, in registration order.
 */
package td0;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The saved home and company addresses of the app, one per process, and the registry of listeners
 * told when either changes.
 */
public final class DownloadManager {
    /**
     * Volatile for the double-checked creation below: a thread that sees a non-null value also
     * sees a fully built object.
     */
    private static volatile DownloadManager instance;

    public final Registry registry = new Registry();
    private RpcPoi home;
    private RpcPoi company;

    private DownloadManager() {
    }

    /**
     * The context is neither used nor kept; every call returns the same instance.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public synchronized RpcPoi getHome() {
        return home;
    }

    public synchronized RpcPoi getCompany() {
        return company;
    }

    /** Saves (or with null clears) the home address and tells the listeners. */
    public void setHome(RpcPoi poi) {
        synchronized (this) {
            home = poi;
        }
        // CopyOnWriteArrayList iterates a snapshot, so a listener added or removed during the loop
        // affects only the next change.
        for (PoiChangeListener listener : registry.listeners) {
            // Branches on the argument, not the field, so each listener hears the value this call
            // set even if another setter runs meanwhile.
            if (poi == null) {
                listener.onHomeCleared();
            } else {
                listener.onHomeChanged(poi);
            }
        }
    }

    /** Saves (or with null clears) the company address and tells the listeners. */
    public void setCompany(RpcPoi poi) {
        synchronized (this) {
            company = poi;
        }
        for (PoiChangeListener listener : registry.listeners) {
            if (poi == null) {
                listener.onCompanyCleared();
            } else {
                listener.onCompanyChanged(poi);
            }
        }
    }

    public static final class Registry {
        private final List<PoiChangeListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(PoiChangeListener listener) {
            // Null and duplicate registrations are ignored, so each listener hears a change once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(PoiChangeListener listener) {
            // Removing an unknown or null listener changes nothing.
            listeners.remove(listener);
        }
    }
}
