/*
 * Listener for int state changes, id-plus-map events, and start and stop notifications.
 */
package app.transfer;

import java.util.Map;

/**
 * State change listener interface.
 */
public interface StateListener {
    void onStateChanged(int state);
    void onEvent(int eventId, Map<String, String> data);
    void onStart();
    void onStop();
}
