/*
 * Builds an OkHttp POST whose body is a multipart form serialized from the params, copies each
 * header as a string, also appends the same params to the URL as a query string, and hands the
 * call to the shared scheduler; the built request is returned before the call runs.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import j20.StreamUtils
import java.net.URLEncoder
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink
import rz.Serializer

internal class PostNewFileRequestHandler : NetNewRequestHandler {


    /**
     * Shared by contentType and writeTo, so the boundary in the header comes from the same object
     * that serializes the body.
     */
    val serializer = Serializer()

    /**
     * Adds '?' or '&' depending on whether the URL already has a query; e.g. "a?x=1" with {k: "v
     * w"} gives "a?x=1&k=v+w". Null values are encoded as the text "null".
     */
    private fun appendParams(url: String, params: Map<String, Any?>?): String {
        var newUrl = url
        if (params != null && params.isNotEmpty()) {
            val urlBuilder = StringBuilder(newUrl)
            if (newUrl.indexOf("?") == -1) {
                urlBuilder.append("?")
            } else {
                urlBuilder.append("&")
            }
            for ((key, value) in params) {
                urlBuilder.append(URLEncoder.encode(key, "UTF-8")).append("=")
                    .append(URLEncoder.encode(value.toString(), "UTF-8")).append("&")
            }
            // Removes the trailing '&' left by the loop.
            urlBuilder.deleteCharAt(urlBuilder.length - 1)
            newUrl = urlBuilder.toString()
        }
        return newUrl
    }

    override fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        val requestBuilder = Request.Builder()
        if (headers != null) {
            val headersSet = headers.entries
            for ((key, value) in headersSet) {
                requestBuilder.addHeader(key, value.toString())
            }
        }

        // A null params map still yields a body, serialized from an empty map.
        requestBuilder.post(createRequestBody(params?:HashMap()))
        requestBuilder.url(appendParams(url, params))
        val request = requestBuilder.build()
        // Without a callback, or when post returns null, the call is executed synchronously on the scheduler.
        callback?.run {
            Schedulers.instance.post(Runnable {
                client.newCall(request).enqueue(callback)
            })
        } ?: Schedulers.instance.post(Runnable { client.newCall(request).execute().close() })

        return request
    }

    private fun createRequestBody(params: Map<String, Any?>) : RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return MediaType.parse("multipart/form-data; boundary=" + serializer.boundary)
            }

            /**
             * Serializes params again on each write, so the body is rebuilt if OkHttp writes it
             * more than once; both streams are closed even if copying fails.
             */
            override fun writeTo(sink: BufferedSink) {
                val input = serializer.serialize(params)
                val outputStream = sink.outputStream()
                try {
                    StreamUtils.copyTo(input, outputStream)
                } finally {
                    Util.closeQuietly(input)
                    Util.closeQuietly(outputStream)
                }
            }
        }
    }
}
