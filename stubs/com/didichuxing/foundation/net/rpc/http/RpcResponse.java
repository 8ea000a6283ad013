package com.didichuxing.foundation.net.rpc.http;

/**
 * Stand-in for the RPC library's HTTP response type, which Maven Central does not serve. The app
 * names it only as a type (INetResponseInterceptor), so it carries nothing.
 */
public class RpcResponse {
}
