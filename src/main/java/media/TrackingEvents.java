/*
 * Reports analytics events by ID: trackEvent wraps the ID in a one-entry map under the key
 * "eventid" and hands it to EventReporter.report, and the EVENT_ID constants are the IDs callers
 * pass.
 */
package media;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一埋点事件工具类
 */
public class TrackingEvents {

    /**
     * IDs are kept as digit strings and sent as text, not parsed as numbers.
     */
    public static final String EVENT_ID_101001 = "101001";

    public static final String EVENT_ID_101002 = "101002";

    public static final String EVENT_ID_101010 = "101010";

    public static final String EVENT_ID_101012 = "101012";

    public static final String EVENT_ID_101013 = "101013";

    public static final String EVENT_ID_101020 = "101020";

    public static final String EVENT_ID_101021 = "101021";

    public static final String EVENT_ID_101022 = "101022";

    public static final String EVENT_ID_101023 = "101023";

    public static final String EVENT_ID_101024 = "101024";

    public static final String EVENT_ID_101030 = "101030";

    public static final String EVENT_ID_101032 = "101032";

    public static final String EVENT_ID_101033 = "101033";

    public static final String EVENT_ID_101034 = "101034";

    public static final String EVENT_ID_101036 = "101036";

    public static final String EVENT_ID_101037 = "101037";

    public static final String EVENT_ID_101040 = "101040";

    public static final String EVENT_ID_101041 = "101041";

    public static final String EVENT_ID_101042 = "101042";

    public static final String EVENT_ID_101051 = "101051";

    /**
     * 埋点工具方法
     * @param eventId 事件ID
     */
    public static void trackEvent(String eventId) {
        // A fresh map per call, so no state is shared between reports; a null ID is stored as a
        // null value, which HashMap allows.
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventId);
        EventReporter.report(params);
    }
}
