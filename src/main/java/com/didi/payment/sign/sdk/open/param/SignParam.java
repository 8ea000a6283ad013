package com.didi.payment.sign.sdk.open.param;

/** What to sign: the pay channel, the kind of binding and the caller's callback parameters. */
public class SignParam {
    public int channelId;
    public int bindType;
    public String callBackParams;
}
