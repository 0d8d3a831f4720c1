/*
 * Wraps the Apollo toggle SDK. Every read goes straight to Apollo, and a list of watches records
 * each listener passed to the three-argument getToggle. Two events replay the watches: setToggle
 * tells the watches whose name matches, and the cache-loaded listener, registered once when the
 * singleton is built, tells them all. Each tell reads the toggle again from Apollo, so a listener
 * sees the state at that moment. No method removes a watch.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's toggle facade over the config-toggle SDK ({@link Apollo}): every toggle, switch and
 * experiment is answered from what was set there (through {@link #setToggle(String, boolean, Map)}
 * or a loaded toggle cache); a name never set answers the caller's default (false for
 * {@link #getExperiments()}) with no params. Listeners given with a toggle hear it again when it is
 * set here or when a toggle cache is loaded.
 */
public final class ExperimentManager {

    private static final ExperimentManager INSTANCE = new ExperimentManager();

    /**
     * One registered listener, together with the name and default it asked with; the default is
     * reused on every re-read.
     */
    private static final class Watch {
        final String name;
        final boolean defValue;
        final ExperimentApi.ToggleListener listener;

        Watch(String name, boolean defValue, ExperimentApi.ToggleListener listener) {
            this.name = name;
            this.defValue = defValue;
            this.listener = listener;
        }

        /**
         * Reads again from Apollo instead of keeping the first toggle, so the listener gets the
         * value as it is now.
         */
        void tell() {
            listener.onToggleChanged(Apollo.getToggle(name, defValue));
        }
    }

    /**
     * A CopyOnWriteArrayList, so a listener may call getToggle and add a watch while the list is
     * being walked without a ConcurrentModificationException; a loop sees the list as it was when
     * the loop began.
     */
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final OnCacheLoadedListener cacheLoaded = () -> {
        for (Watch w : watches) {
            w.tell();
        }
    };

    private ExperimentManager() {
        // Runs once, because the constructor is called only to create INSTANCE.
        Apollo.addCacheLoadedListener(cacheLoaded);
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    /** Same instance as {@link #getInstance()}. */
    public static ExperimentManager instance() {
        return INSTANCE;
    }

    /** Sets (or replaces) a toggle with its experiment params (null: none) and tells its listeners. */
    public void setToggle(String name, boolean allowed, Map<String, ?> params) {
        Apollo.setToggle(name, allowed, params);
        for (Watch w : watches) {
            // w.name is never null, since watches are added only with a name, so a null name
            // matches no watch.
            if (w.name.equals(name)) {
                w.tell();
            }
        }
    }

    public void removeToggle(String name) {
        // Listeners are not told of a removal; they next hear that name on a later setToggle or
        // cache load.
        Apollo.removeToggle(name);
    }

    /** The toggle set under name, or one that answers defValue with no params. */
    public Toggle getToggle(String name, boolean defValue) {
        // Builds a new Toggle on each call; its Params hold the experiment the SDK reports at that
        // moment.
        return new Toggle(Apollo.getToggle(name, defValue));
    }

    /**
     * The SDK toggle set under name (or one answering defValue); the listener hears the toggle again
     * whenever it may have changed. A null listener only reads.
     */
    public IToggle getToggle(String name, boolean defValue, ExperimentApi.ToggleListener listener) {
        // A watch is added on every such call, repeats included. Example: calling twice with one
        // listener adds two watches, so setToggle on that name calls the listener twice.
        if (listener != null && name != null) {
            watches.add(new Watch(name, defValue, listener));
        }
        // Returns the raw SDK toggle, not the Toggle wrapper that the two-argument form gives.
        return Apollo.getToggle(name, defValue);
    }

    /** Same as {@link #getToggle(String, boolean)}; callers read it with isOn(). */
    public Toggle getSwitch(String name, boolean defValue) {
        return getToggle(name, defValue);
    }

    /** All experiments, read by name; an unknown name answers a disabled one. */
    public static Experiments getExperiments() {
        return INSTANCE.experiments;
    }

    /**
     * An instance of an inner class, so its get reaches this manager's getToggle; it is created
     * along with INSTANCE.
     */
    private final Experiments experiments = new Experiments();

    /** Experiments read by name (Kotlin callers index it: getExperiments()[key]). */
    public final class Experiments {
        private Experiments() {
        }

        public Toggle get(String name) {
            // The default is false, so a name that was never set answers a toggle that is off.
            return getToggle(name, false);
        }
    }

    /** One toggle: whether it is on, and its experiment params. */
    public static final class Toggle {
        private final IToggle toggle;
        private final Params params;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
            // Params is built once, from the experiment the SDK toggle reports now; a null
            // experiment makes every Params read return its default.
            this.params = new Params(toggle.getExperiment());
        }

        public String getName() {
            return toggle.getName();
        }

        /**
         * allow, isAllowed, isOn and isEnabled are four names for the same SDK call.
         */
        public boolean allow() {
            return toggle.allow();
        }

        public boolean isAllowed() {
            return toggle.allow();
        }

        public boolean isOn() {
            return toggle.allow();
        }

        public boolean isEnabled() {
            return toggle.allow();
        }

        public Params getParams() {
            return params;
        }
    }

    /** Experiment params of a toggle, read with a default. */
    public static final class Params {
        private final Experiment experiment;

        Params(Experiment experiment) {
            this.experiment = experiment;
        }

        /** The value as an int (numbers narrowed, numeric strings parsed), else def. */
        public int getInt(String key, int def) {
            // Without an experiment, def is returned and the SDK is not asked; getInt("k", 3) then
            // gives 3.
            return experiment == null ? def : experiment.getValue(key, def);
        }

        /** The value as a string, or def when absent. */
        public String getString(String key, String def) {
            // Without an experiment, def is returned without asking the SDK; otherwise the SDK's
            // getString answers, with def as its fallback.
            return experiment == null ? def : experiment.getString(key, def);
        }
    }
}
