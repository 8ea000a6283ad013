package com.didi.drivingrecorder.net.http;

/** Head of a driving-recorder back-end answer: errno 0 means success. */
public class BaseResponse {
    public int errno;
    public String errmsg;
}
