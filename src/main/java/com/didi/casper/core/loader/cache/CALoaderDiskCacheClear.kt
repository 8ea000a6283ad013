/*
 * Wipes the whole cache directory for config.context and returns false if any file in it could not
 * be deleted.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheDirUtil

/**
 * 清除缓存
 *
 * @receiver CALoaderDiskCache
 * @return Boolean
 */
internal suspend fun CALoaderDiskCache.clearCache(): Boolean {
    val dir = CacheDirUtil.getDir(config.context)
    return dir.deleteRecursively()
}
