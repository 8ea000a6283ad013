package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The back end's answer to a protected-number request: the number that reaches the order's
 * passenger.
 */
public class NGetVirtualPhoneResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("phone")
        public String mPhone;
    }
}
