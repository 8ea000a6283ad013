package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/** The pay server's answer about a signing: its id, the sign page and its status. */
public class SignResult {
    public static final String STATUS_SIGNED = "signed";

    @SerializedName("sign_id")
    public String signId;
    @SerializedName("sign_url")
    public String signUrl;
    public String status;
}
