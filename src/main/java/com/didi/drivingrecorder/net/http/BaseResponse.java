package com.didi.drivingrecorder.net.http;

/** A driving-recorder back-end answer, as BaseCallback and the response listeners pass it on. */
public class BaseResponse {
}
