package com.didichuxing.bigdata.dp.locsdk.biz;

/** Hears the location SDK's business state change (idle, serving an order), with its error and extra text. */
public interface BizStateListener {
    void onBizStateChanged(BizState bizState, String errMsg, String extra);
}
