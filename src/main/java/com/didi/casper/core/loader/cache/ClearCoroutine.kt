package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheFileUtils
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

/** Body of the cache's clear: deletes the whole cache directory and reports whether that succeeded. */
internal fun clearCoroutine(cache: CALoaderDiskCache): suspend CoroutineScope.() -> Boolean = {
    CacheFileUtils.getCacheDirectory(cache.config.cacheDir).deleteRecursively()
}
