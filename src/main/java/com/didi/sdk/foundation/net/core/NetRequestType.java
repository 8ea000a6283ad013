package com.didi.sdk.foundation.net.core;

/** How NetRequestManager sends a request: GET with the params in the query, or POST. */
public enum NetRequestType {
    GET,
    POST
}
