package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the RPC library's @QueryParameter (see com.didichuxing.foundation.rpc.RpcServiceFactory). */
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParameter {
    String value();
}
