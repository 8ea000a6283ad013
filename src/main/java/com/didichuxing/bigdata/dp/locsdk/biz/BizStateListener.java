package com.didichuxing.bigdata.dp.locsdk.biz;

public interface BizStateListener {
    void onBizStateChanged(BizState bizState, String errMsg, String extra);
}
