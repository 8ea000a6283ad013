/*
 * Callback contract delivering two integers together: an increment and a maxcount.
 */
package app.events;

public interface RangeListener {
    void onRange(int increment, int maxcount);
}
