package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;
import java.util.Map;

/**
 * Event tracking for the business modules; events go to the analytics SDK.
 */
public final class TrackApi {

    private static final TrackApi INSTANCE = new TrackApi();

    private TrackApi() {
    }

    public static TrackApi getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, Collections.<String, Object>emptyMap());
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }
}
