/*
 * Turns each card into a Deferred that renders it through renderCardBlock with the held manager.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CardRenderLambda(
    private val manager: CACasperManager,
    private val scope: CoroutineScope
): (CACasperCardModel) -> Deferred<Unit> {
    override fun invoke(card: CACasperCardModel): Deferred<Unit> {
        // Runs on the Main dispatcher and starts at once; callers await the returned Deferred.
        return scope.async(Dispatchers.Main) {
            renderCardBlock(manager, card)
        }
    }
}
