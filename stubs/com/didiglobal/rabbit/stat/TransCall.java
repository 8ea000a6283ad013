package com.didiglobal.rabbit.stat;

/**
 * Stand-in for the rabbit network SDK's per-call transport figures. That SDK's transport is not
 * here, so a call's record holds only its start time and never has transport data: callers fall
 * back to their own stage timings.
 */
public class TransCall {

    private long startUptime;

    public boolean hasData() {
        return false;
    }

    public boolean isRetried() {
        return false;
    }

    public long getConnectTime() {
        return 0;
    }

    public long getConnectStart() {
        return 0;
    }

    public String getProtocol() {
        return "";
    }

    public String getDuration(long baseUptime) {
        return String.valueOf(startUptime - baseUptime);
    }

    public void setStartUptime(long startUptime) {
        this.startUptime = startUptime;
    }
}
