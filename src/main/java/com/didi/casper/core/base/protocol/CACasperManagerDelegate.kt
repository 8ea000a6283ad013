package com.didi.casper.core.base.protocol

import com.didi.casper.core.business.model.CACasperCardModel

/** The host's hook into rendering: told of each card rendered. */
interface CACasperManagerDelegate {
    fun onCardRendered(card: CACasperCardModel) {}
}
