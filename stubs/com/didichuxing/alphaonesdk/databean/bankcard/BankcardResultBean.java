package com.didichuxing.alphaonesdk.databean.bankcard;

import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;

/**
 * Stand-in for the OCR SDK's bank-card result: the card boxes found, the picture's quality,
 * result_flag (1 card found, 0 none), how complete the card is and its share of the frame.
 */
public class BankcardResultBean {
    public BankcardDetectBean[] detection_result;
    public float quality;
    public int result_flag;
    public float complete;
    public float ratio;
}
