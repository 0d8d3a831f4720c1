// Stand-in for the outside config-toggle SDK (com.didichuxing.apollo.sdk.Apollo): a local toggle store
// that answers from the toggles set through setToggle/loadCache; unknown toggles answer with their default.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnCacheLoadedListener> CACHE_LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static IToggle getToggle(String name, boolean defaultAllow) {
        IToggle toggle = name == null ? null : TOGGLES.get(name);
        if (toggle != null) {
            return toggle;
        }
        return new IToggle(name, defaultAllow, new JSONObject());
    }

    public static boolean isEnabled(String name) {
        return getToggle(name).allow();
    }

    /** Sets a toggle; params (may be null) are the experiment parameters, or null for no experiment. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        JSONObject experiment = null;
        if (params != null) {
            experiment = new JSONObject();
            try {
                experiment.put("params", new JSONObject(params));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        setToggle(name, allow, experiment);
    }

    /** Sets a toggle with its whole experiment object ({"params":{...}}), or null for no experiment. */
    public static void setToggle(String name, boolean allow, JSONObject experiment) {
        TOGGLES.put(name, new IToggle(name, allow, experiment));
    }

    public static void removeToggle(String name) {
        TOGGLES.remove(name);
    }

    public static void clear() {
        TOGGLES.clear();
    }

    /**
     * Loads a toggle cache: {"name": {"allow": true, "experiment": {"params": {...}}}, ...}, then tells
     * the cache-loaded listeners.
     */
    public static void loadCache(JSONObject cache) {
        Iterator<String> names = cache.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject item = cache.optJSONObject(name);
            if (item == null) {
                setToggle(name, cache.optBoolean(name), (JSONObject) null);
            } else {
                setToggle(name, item.optBoolean("allow"), item.optJSONObject("experiment"));
            }
        }
        notifyCacheLoaded();
    }

    public static void notifyCacheLoaded() {
        for (OnCacheLoadedListener listener : CACHE_LISTENERS) {
            listener.onCacheLoaded();
        }
    }

    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        if (listener != null && !CACHE_LISTENERS.contains(listener)) {
            CACHE_LISTENERS.add(listener);
        }
    }

    public static void removeCacheLoadedListener(OnCacheLoadedListener listener) {
        CACHE_LISTENERS.remove(listener);
    }
}
