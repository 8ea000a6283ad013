package com.kf.universal.base.http.model;

/** A failed pay request: the server's errno (-1 for no answer) and its message. */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
