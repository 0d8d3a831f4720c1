/*
 * One map for the whole process, reached through getInstance, keeps string values by key; clear
 * empties it for every holder at once.
 */
package dz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Security values kept for one flow (keys, tokens); cleared when the flow ends. */
public final class SecurityStore {
    private static final SecurityStore INSTANCE = new SecurityStore();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static SecurityStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        // ConcurrentHashMap rejects a null key or value with NullPointerException.
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void clear() {
        values.clear();
    }
}
