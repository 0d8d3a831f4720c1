package com.didi.onehybrid.business.preload

/** A resource a page loaded from the network, to be preloaded next time: its URL and size in bytes. */
data class H5ResItem(val url: String?, val size: Int)
