// Stand-in for the outside dynamic-card SDK (com.didi.casper.core.business.CasperPreviewDownloader): asks the
// caller for the preview request and fetches each of its cards that is not cached yet through CACasperLoader.
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import java.io.File

object CasperPreviewDownloader {

    suspend fun download(request: suspend () -> CACasperPreviewRequestModel): List<File?> {
        val model = request()
        return model.cardIds.filter { !CACasperCache.isCached(it) }.map { id ->
            CACasperLoader.download(id, model.params + ("download_source" to CADownloadSource.Preview.value))
        }
    }
}
