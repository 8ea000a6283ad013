package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Stand-in for the RPC library's service base type (com.didichuxing.foundation.rpc), which Maven
 * Central does not serve. Only the callback that the app's code implements.
 */
public interface RpcService {

    /** Receives the result of one call: the decoded answer, or the I/O failure. */
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
