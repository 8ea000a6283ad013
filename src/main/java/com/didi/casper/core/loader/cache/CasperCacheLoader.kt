package com.didi.casper.core.loader.cache

import app.util.AppContextHolder
import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.util.CacheDirUtil

/** Loads the local card cache at start: drops what expired or overflows, keeps the rest. */
object CasperCacheLoader {
    suspend fun load() {
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(AppContextHolder.getAppContext()))
        cache.removeExpiredData()
        CALog.log("card cache: ${CacheDirUtil.getDir(cache.config.context).list()?.size ?: 0} files")
    }
}
