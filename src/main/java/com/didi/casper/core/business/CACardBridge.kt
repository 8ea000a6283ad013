package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.hummer.HummerEngine

/** Calls a card's script: the method and params go to the render engine's view of the card. */
class CACardBridge {
    fun displayStatusDidChange(card: CACasperCardModel, method: String, params: Map<String, Boolean>) {
        card.view?.let { HummerEngine.callMethod(it, method, params) }
    }
}
