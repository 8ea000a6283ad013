package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.render.CARenderEngineInstance
import com.didi.casper.core.render.CARenderEngineManager
import com.didi.casper.core.render.RenderViewInlinedLambda
import kotlinx.coroutines.coroutineScope

/** The card engine for one page: renders its cards into their views. */
class CACasperManager(val context: Context, val delegate: CACasperManagerDelegate) {
    internal val engineManager = CARenderEngineManager()

    /** Renders every card that is ready, all at once on the main thread; each card's view is set. */
    suspend fun renderCards(cards: List<CACasperCardModel>?): List<Unit>? = coroutineScope {
        renderViewsByDatasResultTask(this@CACasperManager, cards, this)
    }
}

/** Renders one card with its monitor event and keeps the view on the card. */
internal suspend fun renderCardBlock(manager: CACasperManager, card: CACasperCardModel) {
    CALog.log("render start: ${TaskStartLogInfo(card)}")
    card.view = RenderViewInlinedLambda(
        renderEngine = CARenderEngineInstance(),
        manager = manager.engineManager,
        cardModel = card,
        context = manager.context,
        casperDelegate = manager.delegate,
    ).run()
    CALog.log("render end: ${TaskEndLogInfo(card)}")
}
