package com.didichuxing.omega.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK: events are recorded here, in the order tracked, and logged.
 */
public final class Omega {
    private static final String TAG = "Omega";
    private static final List<Map<String, Object>> EVENTS =
            Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    private Omega() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Map<String, Object> event = new HashMap<>();
        if (attrs != null) {
            event.putAll(attrs);
        }
        event.put("event_id", eventId);
        EVENTS.add(event);
        Log.i(TAG, eventId + " " + attrs);
    }
}
