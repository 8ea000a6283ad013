package com.didi.drivingrecorder.net.http;

import com.google.gson.JsonElement;

/** A driving-recorder answer that carries a data part. */
public class DataResponse extends BaseResponse {
    public JsonElement data;
}
