package interceptor

import cachemodel.CacheResponse
import cachemodel.WebRequestWrapper

/** One step of the resource interception: answers the request or hands it on along the chain. */
interface Interceptor {
    fun intercept2(chain: Chain): CacheResponse?

    interface Chain {
        fun request(): WebRequestWrapper
        fun proceed(request: WebRequestWrapper): CacheResponse?
    }
}
