/*
 * An OkHttp interceptor that sends each request to the configured request URL when one exists. It
 * keeps the method, headers and body. Without a configured URL, the request proceeds unchanged.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import config.WatermarkConfigHolder

class WatermarkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        WatermarkConfigHolder.config()?.requestUrl()?.let { newRequestUrl ->
            val newRequest = chain.request().newBuilder().url(newRequestUrl).build()
            Logger.i("WatermarkInterceptor", "intercept: newRequestUrl: $newRequestUrl currentThread: ${Thread.currentThread()}")
            return chain.proceed(newRequest)
        }
        return chain.proceed(chain.request())
    }
}
