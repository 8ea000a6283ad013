package com.didichuxing.foundation.rpc.annotation;

/** Stand-in for the RPC library's @Interception: names the class the library would use for it. */
public @interface Interception {
    Class<?> value();
}
