package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * Stand-in for the safety SDK's event reporter (com.didi.safety.god), which Maven Central does not
 * serve: each report goes to the analytics stand-in as an event named by its "eventid".
 */
public class EventReporter {

    public static void report(Map<String, Object> params) {
        Omega.trackEvent(String.valueOf(params.get("eventid")), params);
    }
}
