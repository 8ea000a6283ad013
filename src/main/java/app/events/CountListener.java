/*
 * Callback contract through which an implementer receives a single integer count value.
 */
package app.events;

public interface CountListener {
    void onCount(int count);
}
