package com.didichuxing.alphaonesdk.databean;

/**
 * Stand-in for the detection SDK's per-frame result (com.didichuxing.alphaonesdk), which Maven
 * Central does not serve. The app only passes it on (app.callback.DetectCallback).
 */
public class DetectResultBean {
}
