package com.didi.onehybrid.business.function.cache.resourceintercept

import cachemodel.CacheResponse
import cachemodel.WebRequestWrapper
import interceptor.Interceptor

/**
 * Hands the request to the interceptor at index, which may answer it or proceed to the next one;
 * past the last one the answer is null (the web view loads the resource itself).
 */
class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: WebRequestWrapper
) : Interceptor.Chain {

    override fun request(): WebRequestWrapper = request

    override fun proceed(request: WebRequestWrapper): CacheResponse? {
        if (index >= interceptors.size) {
            return null
        }
        return interceptors[index].intercept2(RealInterceptorChain(interceptors, index + 1, request))
    }
}
