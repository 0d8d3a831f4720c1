package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheFileUtils
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the cache's expired-data cleanup: deletes expired entries, then, if more entries than
 * allowed remain, deletes the first half of them in comparator order.
 * Yields null when the cache directory cannot be listed.
 */
internal fun removeExpiredDataCoroutine(cache: CALoaderDiskCache): suspend CoroutineScope.() -> Unit? = {
    CacheFileUtils.getCacheDirectory(cache.config.cacheDir).listFiles()?.asList()?.filter { cache.isExpired(it) }?.forEach { it.deleteRecursively() }

    val files = CacheFileUtils.getCacheDirectory(cache.config.cacheDir).listFiles()?.asList()
    if (files != null) {
        // The count is taken after expired entries are deleted, and exactly maxCount entries are
        // kept.
        if (files.size > cache.config.maxCount) {
            // Half of all entries go, not just the excess: 11 entries with maxCount 10 deletes 5,
            // leaving 6.
            files.sortedWith(FileModifiedComparator()).take(files.size / 2).forEach { it.deleteRecursively() }
        }
        Unit
    } else {
        null
    }
}
