// Stand-in for the outside dynamic-card SDK (com.didi.casper.core.business.model.CADownloadSource): why a card
// template is downloaded, with the value reported for it.
package com.didi.casper.core.business.model

enum class CADownloadSource(val value: Int) {
    Render(0),
    PreLoad(1),
    Preview(2),
}
