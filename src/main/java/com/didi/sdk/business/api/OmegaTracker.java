package com.didi.sdk.business.api;

import java.util.Map;

/**
 * Instance form of the analytics tracker; sends through {@link d.OmegaTracker}.
 */
public final class OmegaTracker {

    private static final OmegaTracker INSTANCE = new OmegaTracker();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void trackEvent(String eventId, Map<String, ?> params) {
        d.OmegaTracker.trackEvent(eventId, (Map<String, Object>) params);
    }
}
