package com.didi.map.nettransformation;

/**
 * Stand-in for the map SDK's URL interceptor, which Maven Central does not serve. Only named by the RPC annotations; the
 * RPC stand-in (com.didichuxing.foundation.rpc.RpcServiceFactory) does the work itself.
 */
public class UrlRpcInterceptorV2 {
}
