package com.didi.casper.core.render

import com.didi.casper.core.loader.cache.CardCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the render engine instances share: the card file cache and the scope renders run in. */
class CARenderEngineManager {
    val cache: CardCache = CardCache
    val renderScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
