package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CardCache
import com.didi.hummer.HummerEngine
import kotlinx.coroutines.CoroutineScope

/** Renders one card from its cached file with the render engine (Hummer) in the Casper namespace. */
class CARenderEngineInstance {
    private var context: Context? = null
    private var cache: CardCache? = null
    private var renderScope: CoroutineScope? = null
    private var delegate: CACasperManagerDelegate? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun setCache(cache: CardCache) {
        this.cache = cache
    }

    fun setRenderScope(scope: CoroutineScope) {
        renderScope = scope
    }

    fun setDelegate(delegate: CACasperManagerDelegate) {
        this.delegate = delegate
    }

    /** The card's view, or the failure: no context, no cached file, or the engine's error. */
    fun render(card: CACasperCardModel): Result<View?> = runCatching {
        val context = checkNotNull(context) { "no context" }
        val template = checkNotNull(cache?.read(card.cardId.orEmpty())) { "card file ${card.cardId} is not cached" }
        HummerEngine.render(context, NAMESPACE, template, card.params).also {
            delegate?.onCardRendered(card)
        }
    }

    companion object {
        const val NAMESPACE = "CasperNamespace"
    }
}
