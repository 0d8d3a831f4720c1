// Stand-in for the outside dynamic-card SDK's cache setup (com.didi.casper.core.loader.cache.CasperCache): points
// the template cache at a directory and fills it with every registered card template not cached yet.
package com.didi.casper.core.loader.cache

import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoader
import java.io.File

object CasperCache {

    fun init(dir: File) {
        dir.mkdirs()
        CACasperCache.cacheDir = dir
    }

    /** Fetches the registered templates that are not cached; nothing happens before init. */
    suspend fun preload(): List<File?> {
        if (CACasperCache.cacheDir == null) return emptyList()
        return CACasperLoader.registeredIds().filter { !CACasperCache.isCached(it) }.map {
            CACasperLoader.download(it, mapOf("download_source" to CADownloadSource.PreLoad.value))
        }
    }
}
