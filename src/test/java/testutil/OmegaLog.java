package testutil;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Reads the events the analytics stand-in has logged in this test. */
public final class OmegaLog {

    private OmegaLog() {
    }

    /** The attrs of the last event with this id, or null when none was tracked. */
    public static JSONObject lastAttrs(String eventId) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        try {
            for (int i = logs.size() - 1; i >= 0; i--) {
                JSONObject event = new JSONObject(logs.get(i).msg);
                if (eventId.equals(event.optString("eventId"))) {
                    return event.getJSONObject("attrs");
                }
            }
        } catch (JSONException e) {
            throw new AssertionError("an event that is no JSON: " + e.getMessage(), e);
        }
        return null;
    }
}
