// Stand-in for the outside dynamic-card SDK's file helper (com.didi.casper.core.util.CacheFileUtils): the cache
// directory at a path, made when missing.
package com.didi.casper.core.util

import java.io.File

object CacheFileUtils {

    fun getCacheDirectory(path: String): File = File(path).also { it.mkdirs() }

    fun getCacheDirectory(dir: File): File = dir.also { it.mkdirs() }
}
