/*
 * Callback interface that passes device messages, connection events and enabled-state changes to a
 * listener.
 */
package sy;

public interface DeviceListener {
    void onMessage(String msg);
    void onConnected();
    void onEnabledChanged(boolean nowEnabled);
}
