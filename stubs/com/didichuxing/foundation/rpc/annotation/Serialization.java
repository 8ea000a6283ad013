package com.didichuxing.foundation.rpc.annotation;

/** Stand-in for the RPC library's @Serialization: names the class the library would use for it. */
public @interface Serialization {
    Class<?> value();
}
