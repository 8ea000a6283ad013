package com.didichuxing.foundation.rpc.annotation;

/** Stand-in for the RPC library's @Transportation: names the class the library would use for it. */
public @interface Transportation {
    Class<?> value();
}
