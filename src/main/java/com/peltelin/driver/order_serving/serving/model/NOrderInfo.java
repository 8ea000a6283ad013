package com.peltelin.driver.order_serving.serving.model;

/**
 * A serving order as the order cache keeps it, with the values the app holds locally for it.
 */
public class NOrderInfo extends CommonNOrderInfo {

    /** Values the app keeps for the order; kept when the order is refreshed. */
    public static class LocalOrderData {
        public String mPlusData;
    }

    public LocalOrderData mLocalOrderData = new LocalOrderData();
    public String generalInterceptData;
    public OrderLateControl lateControl;
    /** Seconds the trip recording goes on after the order ends. */
    public long voiceRecordExtensionTime;

    public boolean isExtendRecordOrder() {
        return voiceRecordExtensionTime > 0;
    }
}
