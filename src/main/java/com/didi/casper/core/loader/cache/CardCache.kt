package com.didi.casper.core.loader.cache

import app.util.AppContextHolder
import com.didi.casper.core.util.CacheDirUtil
import java.io.File

/** The downloaded card files, one file per card id in the cache folder. */
object CardCache {
    fun file(cardId: String): File = File(CacheDirUtil.getDir(AppContextHolder.getAppContext()), cardId)

    fun isCached(cardId: String): Boolean = cardId.isNotEmpty() && file(cardId).isFile

    fun read(cardId: String): String? = file(cardId).takeIf { it.isFile }?.readText()
}
