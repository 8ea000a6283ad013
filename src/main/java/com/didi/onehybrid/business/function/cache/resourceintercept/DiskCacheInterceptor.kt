/*
 * Serves a web resource from the disk store when the request key is found, otherwise passes the
 * request down the chain and writes any non-null result back to the store. Hit flags and timings
 * go onto the request's stat object, so the lookup time never includes downstream network time.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import cachemodel.CacheResponse
import interceptor.Interceptor
import bc.FusionLogger

class DiskCacheInterceptor : Interceptor {
    private val TAG = "DiskCacheInterceptor"

    override fun intercept2(chain: Interceptor.Chain): CacheResponse? {
        val begin = System.currentTimeMillis()
        val request = chain.request()
        val stat = request.webRequest?.stat
        val url = request.url?.toString() ?: ""

        // 1. 查询缓存
        val key = request.key
        // A null or empty key skips the lookup, so such requests are always counted as a miss.
        if (!key.isNullOrEmpty()) {
            DiskCache.store.get(key)?.also {
                it.source = 2
                FusionLogger.printWithTag(TAG, "Disk cache is hit $url")
                stat?.cacheHit = 1
                stat?.cacheCheckTime = System.currentTimeMillis() - begin
                return it
            }
        }
        stat?.cacheHit = 0
        stat?.cacheCheckTime = System.currentTimeMillis() - begin

        // 2. 走网络流程
        val result = chain.proceed(request)
        result?.also {
            val begin = System.currentTimeMillis()
            FusionLogger.printWithTag(TAG, "Disk Cache put ${request.url?.toString()} + key ${key} ")
            DiskCache.store.put(key, it)
            stat?.cachePutTime = System.currentTimeMillis() - begin
        }
        return result
    }
}
