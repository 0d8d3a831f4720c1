/*
 * A process-wide LRU map from request key to intercepted response, capped by entry count; get
 * marks an entry as recently used.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import db.InterceptResponse

/** The in-memory (active) cache of intercepted responses, by request key; the least used go first. */
object ActiveLruCacheManager {
    /**
     * LruCache counts each entry as 1 by default, so the 65th distinct key evicts the least
     * recently used entry.
     */
    const val MAX_ENTRIES = 64

    private val cache = LruCache<String, InterceptResponse>(MAX_ENTRIES)

    @JvmStatic
    fun get(key: String): InterceptResponse? = cache.get(key)

    @JvmStatic
    fun put(key: String, response: InterceptResponse) {
        cache.put(key, response)
    }

    @JvmStatic
    fun clear() = cache.evictAll()
}
