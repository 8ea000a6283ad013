package com.didi.casper.core.business

import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.CardLoader
import com.didi.casper.core.loader.cache.CardCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 文件说明：对资源文件进行下载
 */

internal suspend fun CoroutineScope.downloadCardFiles(cards: List<CACasperCardModel>) = cards
    .asSequence()
    .filter {
        it.isDownloadable && !CardCache.isCached(it.cardId.orEmpty())
    }
    .distinctBy { it.url }
    .map {
        async(Dispatchers.IO) {
            CardLoader.load(
                cardId = it.cardId,
                params = mutableMapOf<String, Any?>().apply {
                    putAll(it.params)
                    put("download_source", CADownloadSource.PreLoad.value())
                }
            )
        }
    }
    .toList()
    .awaitAll()
