package com.didichuxing.alphaonesdk.databean;

import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;

/** Stand-in for the OCR SDK's result of one frame (the SDK is not on Maven Central). */
public class DetectResultBean {
    public BankcardResultBean bankcardResultBean;
}
