/*
 * Single no-argument signal that some piece of work has finished.
 */
package app.callback;

public interface Completion {
    void onComplete();
}
