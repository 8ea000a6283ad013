/*
 * Single-method callback signalling that an operation has completed.
 */
package app.util;

public interface VoiceCallback {
    void onComplete();
}
