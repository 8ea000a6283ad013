package com.didi.sdk.tpush;

/** Stand-in for the long-connection SDK's listener: told each connect (code 0) or loss (other codes). */
public interface IConnectionRspListener {
    void onConnectionResponse(int code, String msg);
}
