/*
 * Prunes the cache directory in two passes: it first deletes every entry that isExpired reports,
 * then lists the directory again and halves what is left once it exceeds config.maxCount.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheDirUtil

/**
 * 删除过期的缓存数据
 *
 * @receiver CALoaderDiskCache
 * @return 缓存目录无法列出时为 null
 */
internal suspend fun CALoaderDiskCache.removeExpiredData(): Unit? {
    // 移除已过期的缓存
    CacheDirUtil.getDir(config.context).listFiles()?.toList()?.filter { isExpired(it) }?.forEach { cacheFile ->
        cacheFile.deleteRecursively()
    }

    // 移除超出缓存总量的多余缓存
    return CacheDirUtil.getDir(config.context).listFiles()?.toList()?.run {
        if (size > config.maxCount) {
            // For example, with 15 entries and a maxCount of 10, the first 7 entries in
            // FileAgeComparator order are deleted.
            sortedWith(FileAgeComparator()).take(size / 2).forEach { cacheFile ->
                cacheFile.deleteRecursively()
            }
        }
    }
}
