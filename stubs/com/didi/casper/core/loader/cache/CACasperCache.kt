// Stand-in for the outside dynamic-card SDK's template cache (com.didi.casper.core.loader.cache.CACasperCache):
// one file per card id in the cache directory set for it (none before it is set).
package com.didi.casper.core.loader.cache

import java.io.File

object CACasperCache {

    @Volatile
    var cacheDir: File? = null

    fun fileFor(id: String): File? = cacheDir?.let { File(it, id) }

    fun isCached(id: String): Boolean = id.isNotEmpty() && fileFor(id)?.isFile == true

    fun remove(id: String): Boolean = fileFor(id)?.delete() == true
}
