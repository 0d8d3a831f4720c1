/*
 * Preloads card files concurrently. Cards are filtered by cache state and deduplicated by url,
 * keeping the first card per url. Each remaining card is then downloaded in its own coroutine on
 * the IO dispatcher, and the results are collected in order.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

// Downloads every downloadable card that is not cached yet, once per distinct url.
internal suspend fun CoroutineScope.downloadCardsInScope(cards: List<CACasperCardModel>): List<File?> =
    cards.filter { it.isDownloadable && !CACasperCache.isCached(it.id.orEmpty()) }
        .distinctBy { it.url }
        .map {
            // Each async is a child of the receiver scope, so awaitAll rethrows the first download
            // failure.
            async(Dispatchers.IO) {
                downloadCard(it)
            }
        }.awaitAll()

private suspend fun downloadCard(card: CACasperCardModel): File? =
    CACasperLoader.download(
        id = card.id,
        params = buildMap {
            putAll(card.params)
            // Placed after putAll so this value overrides any download_source key in the card's
            // params.
            put(
                "download_source",
                CADownloadSource.PreLoad.value
            )
        })
