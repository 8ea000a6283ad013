package com.didi.sdk.dpush;

/**
 * Stand-in for the push SDK's data listener: receives the pushes of the message types it names
 * (all types when it names none) from PushRecvDataManager.
 */
public abstract class AbsPushRcvDataListener {

    private final int[] msgTypes;

    protected AbsPushRcvDataListener(int... msgTypes) {
        this.msgTypes = msgTypes;
    }

    public boolean accepts(int msgType) {
        if (msgTypes.length == 0) {
            return true;
        }
        for (int type : msgTypes) {
            if (type == msgType) {
                return true;
            }
        }
        return false;
    }

    public abstract void onReceived(int msgType, byte[] data);
}
