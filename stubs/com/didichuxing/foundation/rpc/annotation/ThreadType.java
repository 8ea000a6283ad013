package com.didichuxing.foundation.rpc.annotation;

/**
 * Stand-in for the RPC library's callback-thread choice: MAIN delivers a result on the main
 * thread (the only value the app names).
 */
public enum ThreadType {
    MAIN
}
