package com.didi.casper.core

import com.didi.casper.core.base.util.CAValidator
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CardCache

/** A card is ready to render when it has a card id whose file is cached. */
internal object CardPrepareLambda : (CACasperCardModel) -> Boolean {
    override fun invoke(card: CACasperCardModel): Boolean =
        CAValidator.isValid(card.cardId) && CardCache.isCached(card.cardId!!)
}
