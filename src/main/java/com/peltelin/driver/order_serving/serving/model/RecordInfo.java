package com.peltelin.driver.order_serving.serving.model;

/**
 * Trip-recording settings of an order; flag 1 means the trip is recorded.
 */
public class RecordInfo {

    public static final int FLAG_RECORD = 1;

    public int flag;

    public RecordInfo(int flag) {
        this.flag = flag;
    }
}
