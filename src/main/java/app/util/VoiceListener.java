/*
 * Callback for progress, a result pair, and errors with a code.
 */
package app.util;

public interface VoiceListener {

    void onProgress(long progress, long total);

    void onResult(String result, String detail);

    void onError(Exception e, int code);
}
