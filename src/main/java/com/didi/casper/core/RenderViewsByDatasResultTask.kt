/*
 * Filters cards with CardPrepareLambda, starts a render job for each kept card, then suspends
 * until all jobs finish.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

internal suspend fun renderViewsByDatasResultTask(
    manager: CACasperManager,
    cards: List<CACasperCardModel>?,
    scope: CoroutineScope
): List<Unit>? {
    // Null cards give null; if no card is kept, the result is an empty list.
    return cards?.toList()
        ?.asSequence()
        ?.filter(CardPrepareLambda)
        ?.map(CardRenderLambda(manager, scope))
        ?.toList()
        ?.awaitAll()
}
