/*
 * Engine contract with start and stop, a transferapi Logger, add and remove for event callbacks
 * and state listeners, sendEvent and sendEventAsync, and an entry for pushing a new int state.
 */
package app.transfer;

import app.annotation.Keep;
import transferapi.Logger;

import java.util.Map;

/**
 * Transfer Engine 接口 — 实现由 ServiceRegistry 提供。
 */
@Keep
public interface TransferEngine {
    void start();
    void stop();
    void setLogger(Logger logger);
    void setEventCallback(EventCallback callback);
    void removeEventCallback(EventCallback callback);
    void sendEvent(int eventId, Map<String, String> data);
    void sendEventAsync(int eventId, Map<String, String> data);
    void addStateListener(StateListener listener);
    void removeStateListener(StateListener listener);
    void onStateChanged(int newState);
}
