/*
 * Reports a download's success, its error code, and its completion.
 */
package app.http;

public interface HttpListener {
    void onSuccess();

    void onError(int errorCode);

    void onComplete();
}
