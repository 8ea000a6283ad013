/*
 * Sends analytics events through Omega.trackEvent, either with a map the caller builds or with one
 * key/value pair wrapped in a new HashMap for each call.
 */
package d;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Omega埋点工具
 */
public final class OmegaTracker {

    public static final String PLATFORM = "android";

    public static void trackEvent(String eventId, Map<String, Object> params) {
        Omega.trackEvent(eventId, params);
    }

    /**
     * A new map is built on every call, so callers never share or mutate one parameter map between
     * events.
     */
    public static void trackSingle(String eventId, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        trackEvent(eventId, params);
    }
}
