// Stand-in for the outside dynamic-card SDK's card (com.didi.casper.core.business.model.CACasperCardModel): one
// card of a feed, its ids, template URL, parameters, monitor parameters and rendered view.
package com.didi.casper.core.business.model

import android.view.View

class CACasperCardModel(
    var id: String? = null,
    var cardId: String? = null,
    var url: String? = null,
    var isDownloadable: Boolean = true,
    var params: Map<String, Any?> = emptyMap(),
    var monitorParams: Map<String, Any?> = emptyMap(),
) {
    var view: View? = null
}
