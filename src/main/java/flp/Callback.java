/*
 * Declares a single notification method that takes no arguments and returns nothing.
 */
package flp;

public interface Callback {
    void onCallback();
}
