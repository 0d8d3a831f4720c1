package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's toggle store: answers every toggle, switch and experiment from what was set with
 * {@link #setToggle(String, boolean, Map)}; a name never set answers the caller's default (false
 * for {@link #getExperiments()}) with no params.
 */
public final class ExperimentManager {

    private static final ExperimentManager INSTANCE = new ExperimentManager();

    private final Map<String, Toggle> toggles = new ConcurrentHashMap<>();

    private ExperimentManager() {
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    /** Same instance as {@link #getInstance()}. */
    public static ExperimentManager instance() {
        return INSTANCE;
    }

    /** Sets (or replaces) a toggle with its experiment params; a null params map means none. */
    public void setToggle(String name, boolean allowed, Map<String, ?> params) {
        toggles.put(name, new Toggle(name, allowed, params));
    }

    public void removeToggle(String name) {
        toggles.remove(name);
    }

    /** The toggle set under name, or one that answers defValue with no params. */
    public Toggle getToggle(String name, boolean defValue) {
        final Toggle t = name == null ? null : toggles.get(name);
        return t != null ? t : new Toggle(name, defValue, null);
    }

    /** Same as {@link #getToggle(String, boolean)}; callers read it with isOn(). */
    public Toggle getSwitch(String name, boolean defValue) {
        return getToggle(name, defValue);
    }

    /** All experiments, read by name; an unknown name answers a disabled one. */
    public static Experiments getExperiments() {
        return INSTANCE.experiments;
    }

    private final Experiments experiments = new Experiments();

    /** Experiments read by name (Kotlin callers index it: getExperiments()[key]). */
    public final class Experiments {
        private Experiments() {
        }

        public Toggle get(String name) {
            return getToggle(name, false);
        }
    }

    /** One toggle: whether it is on, and its experiment params. */
    public static final class Toggle {
        private final String name;
        private final boolean allowed;
        private final Params params;

        Toggle(String name, boolean allowed, Map<String, ?> params) {
            this.name = name;
            this.allowed = allowed;
            this.params = new Params(params);
        }

        public String getName() {
            return name;
        }

        public boolean allow() {
            return allowed;
        }

        public boolean isAllowed() {
            return allowed;
        }

        public boolean isOn() {
            return allowed;
        }

        public boolean isEnabled() {
            return allowed;
        }

        public Params getParams() {
            return params;
        }
    }

    /** Experiment params of a toggle, read with a default. */
    public static final class Params {
        private final Map<String, Object> values;

        Params(Map<String, ?> values) {
            this.values = values == null ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, Object>(values));
        }

        /** The value as an int: numbers are narrowed, numeric strings parsed, anything else is def. */
        public int getInt(String key, int def) {
            final Object v = values.get(key);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            if (v instanceof String) {
                try {
                    return Integer.parseInt(((String) v).trim());
                } catch (NumberFormatException e) {
                    return def;
                }
            }
            return def;
        }

        /** The value as a string, or def when absent. */
        public String getString(String key, String def) {
            final Object v = values.get(key);
            return v == null ? def : String.valueOf(v);
        }
    }
}
