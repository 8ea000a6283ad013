package com.didichuxing.foundation.rpc.annotation;

/**
 * Stand-in for the RPC library's callback-thread choice: MAIN delivers a result on the main
 * thread, WORKER on the thread that received it.
 */
public enum ThreadType {
    MAIN,
    WORKER
}
