/*
 * Answers an intercepted resource request by fetching it with the app's shared OkHttp client,
 * copying the page's request headers, and turning a 2xx reply with a body into an HTTP-sourced
 * CacheResponse. Having no URL, a failed status, a missing body or a thrown exception all hand the
 * unchanged request to the next interceptor through chain.proceed.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import bc.FusionLogger
import cachemodel.CacheResponse
import com.didi.sdk.foundation.net.NetRequestManager
import fusion.HTTP
import interceptor.Interceptor
import okhttp3.Request
import zb.MimeUtils

/**
 * Fetches a resource of a cacheable type over HTTP itself, so that the interceptors before it
 * (the disk cache) get its body; a failed or non-2xx fetch proceeds, and the web view loads it.
 */
class MimeTypeInterceptor : Interceptor {
    private val TAG = "MimeTypeInterceptor"

    override fun intercept2(chain: Interceptor.Chain): CacheResponse? {
        val request = chain.request()
        val url = request.url?.toString() ?: return chain.proceed(request)
        val builder = Request.Builder().url(url)
        request.webRequest?.requestHeaders?.forEach { (name, value) -> builder.header(name, value) }
        return try {
            // execute() blocks the calling thread. use closes the response on every way out of the
            // block, including the return inside it.
            NetRequestManager.getInstance().client.newCall(builder.build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    return chain.proceed(request)
                }
                val type = body.contentType()
                val headers = HashMap<String, String>()
                // A repeated header keeps only the single value that response.header gives. A
                // missing value becomes an empty string.
                response.headers().names().forEach { headers[it] = response.header(it) ?: "" }
                // The Content-Type loses its parameters, so "text/html; charset=gbk" gives type
                // "text/html" and encoding "GBK". With no Content-Type, the type is guessed from
                // the URL and the encoding is utf-8.
                CacheResponse(
                    HTTP, body.bytes(),
                    type?.let { "${it.type()}/${it.subtype()}" } ?: MimeUtils.getMimeType(url),
                    type?.charset()?.name() ?: "utf-8", response.code(),
                    response.message().ifEmpty { "OK" }, headers
                )
            }
        } catch (e: Exception) {
            FusionLogger.printWithTag(TAG, "fetch failed $url: ${e.message}")
            chain.proceed(request)
        }
    }
}
