/*
 * Loads the local cache through CasperCacheLoader, suspending until loading returns.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.loader.cache.CasperCacheLoader

/**
 * 加载本地缓存
 */
internal suspend fun initBlock() {
    CasperCacheLoader.load()
}
