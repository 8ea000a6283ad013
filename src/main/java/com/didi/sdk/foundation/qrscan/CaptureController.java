package com.didi.sdk.foundation.qrscan;

/** Whether the capture screen is scanning frames at the moment. */
public class CaptureController {
    private volatile boolean capturing;

    public boolean isCapturing() {
        return capturing;
    }

    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }
}
