/*
 * Reports recognizer activity changes with a status code, and audio chunks flagged when final.
 */
package app.callback;

public interface RecognitionCallback {
    void onStateChanged(boolean isActive, int statusCode);

    void onAudio(byte[] audioData, boolean isFinal);
}
