package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** A pay server answer: errno (0 for success), errmsg and the data. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
