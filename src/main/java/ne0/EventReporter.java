/*
 * Builds the attribute map for one POI request outcome and sends it to Omega under the poi_request
 * event name.
 */
package ne0;

import com.didichuxing.omega.sdk.Omega;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Reports each POI request's outcome ("poi_request" event). */
public class EventReporter {

    public static final String EVENT_POI_REQUEST = "poi_request";

    public static void report(String api, boolean success, int errno, IOException e) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("api", api);
        // Success goes out as 1 or 0, not as a boolean.
        attrs.put("success", success ? 1 : 0);
        attrs.put("errno", errno);
        // The error attribute appears only when an exception is given; a null message becomes the
        // text "null" through String.valueOf.
        if (e != null) {
            attrs.put("error", String.valueOf(e.getMessage()));
        }
        Omega.trackEvent(EVENT_POI_REQUEST, attrs);
    }
}
