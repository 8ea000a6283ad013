/*
 * Maps a card model to its cardId, usable anywhere a function is expected.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdSelector : (CACasperCardModel) -> String? {
    override fun invoke(it: CACasperCardModel): String? {
        return it.cardId
    }

}
