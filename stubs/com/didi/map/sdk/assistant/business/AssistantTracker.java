package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the voice-assistant SDK's tracker (com.didi.map.sdk.assistant): each request
 * outcome goes to the analytics stand-in as the event "assistant_request".
 */
public class AssistantTracker {

    public static final String EVENT_REQUEST = "assistant_request";

    public static void trackRequest(String api, int status) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("api", api);
        attrs.put("status", status);
        Omega.trackEvent(EVENT_REQUEST, attrs);
    }
}
