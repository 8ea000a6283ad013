package com.didi.sdk.business.core.broadorder.model;

/**
 * How the driver touched an order's take button: sent with the take so that the back end can tell
 * a finger from a script.
 */
public class BroadOrderCheatModel {
    public String orderId;
    public float touchX;
    public float touchY;
    public long touchDownTime;
    public long touchUpTime;
}
