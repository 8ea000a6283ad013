package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.google.gson.annotations.SerializedName;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer of the report-info request: the question to ask the driver for an order.
 */
public class DrunkReportInfo extends BaseNetResponse {

    public Data data;

    public static class Data {
        /** Sent back with the driver's answer. */
        @SerializedName("question_id")
        public String questionId;
    }
}
