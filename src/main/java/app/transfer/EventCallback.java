/*
 * Receives events as an int id plus a string-to-string data map.
 */
package app.transfer;

import java.util.Map;

/**
 * Event callback interface.
 */
public interface EventCallback {
    void onEvent(int eventId, Map<String, String> data);
}
