package transferapi;

import app.transfer.TransferEngine;

import java.util.Map;

/**
 * The transfer engine as its providers implement it: sendEvent carries location events to the
 * Bluetooth state listeners, sendBtData carries Bluetooth data to the location event callbacks.
 * The engine's sendEventAsync is that second route.
 */
public interface TransferService extends TransferEngine {
    void sendBtData(int eventId, Map<String, String> data);

    @Override
    default void sendEventAsync(int eventId, Map<String, String> data) {
        sendBtData(eventId, data);
    }
}
