package com.didi.map.certificateencryption;

/**
 * Stand-in for the map SDK's certificate-pinning transport, which Maven Central does not serve. Only named by the RPC annotations; the
 * RPC stand-in (com.didichuxing.foundation.rpc.RpcServiceFactory) does the work itself.
 */
public class RootCATransporter {
}
