package com.didi.onehybrid.business.preload

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The state of page preloading that the resource interception reads: whether it is on, which
 * pages are loading or loaded in the background (none: this program starts no preload), and the
 * cache figures gathered for each preload id.
 */
object PreloadTask2 {
    @JvmStatic
    @Volatile
    var isEnabled: Boolean = false

    private val loading = ConcurrentHashMap.newKeySet<String>()
    private val preloaded = ConcurrentHashMap.newKeySet<String>()

    /** Per preload id, the resources taken from the disk cache before the page was preloaded. */
    @JvmStatic
    val preloadQueues = ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>>()

    /** Per preload id, the resources with their size and source, recorded after preloading. */
    @JvmStatic
    val cacheStats = ConcurrentHashMap<String, ConcurrentLinkedQueue<Triple<String, Int, Int>>>()

    @JvmStatic
    fun isLoading(id: String): Boolean = loading.contains(id)

    @JvmStatic
    fun isPreloaded(id: String): Boolean = preloaded.contains(id)

    /** The preload id of a page: its page id. */
    @JvmStatic
    fun getPreloadId(pageId: String): String = pageId

    @JvmStatic
    fun recordCacheStat(preloadId: String, url: String, size: Int, source: Int) {
        cacheStats.getOrPut(preloadId) { ConcurrentLinkedQueue() }.add(Triple(url, size, source))
    }
}
