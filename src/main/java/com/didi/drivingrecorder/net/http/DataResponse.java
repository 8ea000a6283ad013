package com.didi.drivingrecorder.net.http;

/** A driving-recorder answer that carries a data part (DataCallback's type). */
public class DataResponse extends BaseResponse {
}
