// Stand-in for the location SDK's value cache (com.didichuxing.bigdata.dp.locsdk.AnrCacheValueManager): keeps
// values of slow system queries in memory.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.concurrent.ConcurrentHashMap;

public class AnrCacheValueManager {
    private static final AnrCacheValueManager INSTANCE = new AnrCacheValueManager();
    private final ConcurrentHashMap<String, Integer> values = new ConcurrentHashMap<>();

    public static AnrCacheValueManager getInstance() {
        return INSTANCE;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public int getInt(String key, int defaultValue) {
        Integer v = values.get(key);
        return v == null ? defaultValue : v;
    }

    public void put(String key, int value) {
        values.put(key, value);
    }
}
