package com.didichuxing.bigdata.dp.locsdk.biz;

/** What the location SDK's user is doing, as it reports it. */
public enum BizState {
    IDLE, WAITING, ORDER_SERVING, NAVIGATING
}
