package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;

/**
 * Answer of the trip-recording check: the orders whose recording is extended.
 */
public class NCheckVoiceRecordResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        public ArrayList<RecordData> list;

        public static class RecordData {
            public String orderId;
            public Long voiceRecordExtensionTime;
            public String baseProductId;
        }
    }
}
