package com.didi.sdk.foundation.net;

/**
 * Result of one request sent through NetRequestManager. The first argument is the request's URL.
 * onReceiveResponse gets every answer the back end gave (the receiver checks errno);
 * onReceiveError gets failures: an I/O error, an HTTP error status or an unreadable answer.
 * Both run on the thread that the request's ThreadType names.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String url, T response);

    void onReceiveError(String url, BaseNetResponse response);
}
