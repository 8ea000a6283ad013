/*
 * Builds a GET by appending each param to the URL's query and each header to the request. It sends
 * the request asynchronously when a callback is given; otherwise it executes it on the calling
 * thread and closes the response unread.
 */
package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * GET: the params go into the query (URL-encoded), the headers onto the request.
 */
internal open class GetRequestHandler : NetNewRequestHandler {

    override fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        val urlBuilder = HttpUrl.get(url).newBuilder()
        // A null param value adds the name with no value, e.g. "?a" rather than "?a=".
        params?.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value?.toString()) }
        val requestBuilder = Request.Builder().url(urlBuilder.build()).get()
        headers?.forEach { (key, value) -> requestBuilder.addHeader(key, value.toString()) }
        val request = requestBuilder.build()
        if (callback != null) {
            client.newCall(request).enqueue(callback)
        } else {
            // The response is closed immediately; only the returned Request reaches the caller.
            client.newCall(request).execute().close()
        }
        return request
    }
}
