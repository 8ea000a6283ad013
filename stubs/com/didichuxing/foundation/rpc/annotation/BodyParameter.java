package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the RPC library's @BodyParameter (see com.didichuxing.foundation.rpc.RpcServiceFactory). */
@Retention(RetentionPolicy.RUNTIME)
public @interface BodyParameter {
    String value();
}
