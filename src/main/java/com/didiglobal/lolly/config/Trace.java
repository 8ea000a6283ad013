package com.didiglobal.lolly.config;

import java.util.Map;

/**
 * How HTTP DNS reports its events: the app hands in the tracker.
 */
public final class Trace {

    private Trace() {
    }

    public interface TraceApi {
        void trackEvent(String eventId, String labelId, Map<String, Object> attributes);
    }
}
