package com.didi.sdk.foundation.qrscan;

import android.app.Activity;
import android.os.Bundle;

import capture.CountdownPainter;

/**
 * The code-scanning screen: scans while it is in front (its capture controller) and keeps the
 * countdown that runs while no code is found.
 */
public class CaptureExtendActivity extends Activity {

    private final CaptureController captureController = new CaptureController();
    private CountdownPainter countdownPainter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countdownPainter = new CountdownPainter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureController.setCapturing(true);
        countdownPainter.startTimer(true);
    }

    @Override
    protected void onPause() {
        captureController.setCapturing(false);
        countdownPainter.resetTimer();
        countdownPainter.updateVisibility(false);
        super.onPause();
    }

    public CaptureController getCaptureController() {
        return captureController;
    }

    public CountdownPainter getCountdownPainter() {
        return countdownPainter;
    }
}
