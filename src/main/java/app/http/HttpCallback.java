/*
 * Receives a request's outcome: a result object on success, an HttpError on failure.
 */
package app.http;

import com.didi.payment.base.net.HttpError;

public interface HttpCallback {
    /**
     * 请求成功回调
     */
    void onSuccess(Object result);

    /**
     * 请求失败回调
     */
    void onFailure(HttpError error);
}
