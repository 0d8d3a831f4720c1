/*
 * Singleton function object that maps a card model to its cardId.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * Implements the function type, so it can be passed wherever such a lambda is expected.
 */
internal object CardIdSelector : (CACasperCardModel) -> String? {
    override fun invoke(it: CACasperCardModel): String? {
        return it.cardId
    }
}
