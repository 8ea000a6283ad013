package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;
import java.util.Map;

/**
 * Report channel for start-up and login reports; they go to the analytics SDK.
 */
public final class ReportClient {

    private static final ReportClient INSTANCE = new ReportClient();

    private ReportClient() {
    }

    public static ReportClient getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void trackEvent(String eventId) {
        track(eventId, Collections.<String, Object>emptyMap());
    }
}
