package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewDownloader
import com.didi.casper.core.loader.cache.CasperCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CasperInitHelper {
        fun casperCardsPreviewDownload() {
            // Runs the preview download in the background instead of suspending the caller
            GlobalScope.launch {
                CasperPreviewDownloader.download {
                    // Each call of this block builds a new default request model.
                    return@download CACasperPreviewRequestModel()
                }
            }
        }


    fun init() {
        // Preload runs in GlobalScope, so init returns before the cache is filled, and no caller's
        // cancellation stops it.
        GlobalScope.launch {
            CasperCache.preload()
        }
    }

    fun onActivityChanged() {
        // Starts a coroutine that does no work
        GlobalScope.launch {
        }
    }

}
