package com.didichuxing.foundation.gson;

/**
 * Stand-in for the foundation library's Gson serializer, which Maven Central does not serve. Only named by the RPC annotations; the
 * RPC stand-in (com.didichuxing.foundation.rpc.RpcServiceFactory) does the work itself.
 */
public class GsonSerializer {
}
