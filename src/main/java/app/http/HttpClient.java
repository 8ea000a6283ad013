/*
 * Abstracts the HTTP stack: init takes the application context and an HttpConfig, and requests
 * report through HttpCallback, while downloads report through HttpListener.
 */
package app.http;

import android.content.Context;

import java.util.Map;

public interface HttpClient {
    void init(Context applicationContext, HttpConfig httpConfig);

    void getRequest(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    void postRequest(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    /**
     * Takes an extra map alongside headers and params.
     */
    void postWithExtras(String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> extraData, HttpCallback callback);

    void putRequest(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    /**
     * HttpListener's onSuccess takes no argument, so a download delivers no result object.
     */
    void download(String url, String path, HttpListener listener);
}
