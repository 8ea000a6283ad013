package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * Common head of every back-end answer: errno 0 means success, errmsg tells why not. The request
 * layer also hands one to NetRequestCallback.onReceiveError when a call fails before an answer
 * could be read (errno is then the HTTP status, or -1 for an I/O failure).
 */
public class BaseNetResponse implements Serializable {

    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
