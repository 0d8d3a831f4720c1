// Stand-in for the outside dynamic-card SDK's disk cache (com.didi.casper.core.loader.cache.CALoaderDiskCache):
// its directory, how many entries it keeps and how long an entry lives.
package com.didi.casper.core.loader.cache

import java.io.File

class CALoaderDiskCache(val config: Config) {

    class Config(val cacheDir: String, val maxCount: Int, val expireMillis: Long)

    /** An entry is expired once it is older than expireMillis. */
    fun isExpired(file: File): Boolean = System.currentTimeMillis() - file.lastModified() > config.expireMillis
}
