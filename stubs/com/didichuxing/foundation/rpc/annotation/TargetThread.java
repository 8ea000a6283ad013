package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the RPC library's @TargetThread: the thread a callback parameter is called on. */
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetThread {
    ThreadType value();
}
