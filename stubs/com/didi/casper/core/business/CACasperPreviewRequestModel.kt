// Stand-in for the outside dynamic-card SDK (com.didi.casper.core.business.CACasperPreviewRequestModel): the cards
// to fetch ahead for preview, by id.
package com.didi.casper.core.business

class CACasperPreviewRequestModel(
    val cardIds: List<String> = emptyList(),
    val params: Map<String, Any?> = emptyMap(),
)
