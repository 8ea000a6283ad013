package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.open.param.SignParam;

import rd.SignListener;

/** One pay channel's way of signing a withholding agreement. */
public interface SignChannel {
    void sign(SignParam signParam, SignListener signListener);

    boolean isSupported();

    /** The screen that started the signing is in front again. */
    void onResume();

    void onResultCode(int code);
}
