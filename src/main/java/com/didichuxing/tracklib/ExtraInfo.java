package com.didichuxing.tracklib;

/**
 * Free text the host adds to what the tracker reports.
 */
public final class ExtraInfo {
    private final String info;

    public ExtraInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
