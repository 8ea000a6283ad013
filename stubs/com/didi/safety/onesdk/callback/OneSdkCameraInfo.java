package com.didi.safety.onesdk.callback;

/**
 * Stand-in for the safety OneSDK's camera description (com.didi.safety.onesdk), which Maven
 * Central does not serve. The app only passes it on (app.callback.DetectCallback).
 */
public class OneSdkCameraInfo {
}
