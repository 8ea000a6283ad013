package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Builds the okhttp request for one call and sends it: enqueued with the callback when one is
 * given, executed without one.
 */
internal interface NetNewRequestHandler {

    fun buildRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request
}
