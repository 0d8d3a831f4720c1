package com.didi.sdk.business.core.home.model

/** What one home-page request brings back: the index data and the running dispatch ids. */
class HomePageInfo(
    val indexData: HomeDIndexResponse.IndexData? = null,
    val dispatchIds: List<String>? = null
)
