/*
 * Callback reporting a tab switch with its tab id and request id.
 */
package km;

public interface TabListener {
    void onTabChanged(int tabId, int requestId);
}
