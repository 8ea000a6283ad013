package com.didichuxing.foundation.rpc.annotation;

/** Stand-in for the RPC library's @Deserialization: names the class the library would use for it. */
public @interface Deserialization {
    Class<?> value();
}
