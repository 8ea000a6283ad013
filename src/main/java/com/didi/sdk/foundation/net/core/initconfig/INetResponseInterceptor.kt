/*
 * Declares hooks that take an RPC response, or an OkHttp call and response, and return a possibly
 * null response.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.RpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {

    fun interceptRpcResponse(response: RpcResponse?): RpcResponse?

    fun interceptResponse(call: Call, response: Response?): Response?

}
