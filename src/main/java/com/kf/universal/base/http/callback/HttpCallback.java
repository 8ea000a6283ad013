/*
 * Turns the outcome of one RPC call that returns a BaseResponse into a callback on a typed
 * PayServiceCallback. An errno of 0 counts as success, and its data JSON is parsed into clazz. A
 * transport failure, a parse failure or an exception ends in onFail. A non-zero errno also ends in
 * onFail, carrying the server's code and message. The callback may be null, in which case outcomes
 * are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * 网络请求回调：解析响应数据并分发给 PayServiceCallback
 */
public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    public static final String TAG = "HttpCallback";
    public final Class<T> clazz;
    public final PayServiceCallback<T> callback;
    public final Context context;
    /**
     * Used only to label log lines; it is empty unless the caller sets it.
     */
    public String requestTag = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            // Client-side failures use code -1 with the localized network-failure text, to set
            // them apart from server errno values.
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            if (response.errno == 0) {
                JsonElement data = response.data;
                // Missing data is parsed as "{}", so a response with no data can still succeed if
                // JsonUtil returns an object for it.
                String json = data == null ? "{}" : data.toString();
                LogUtil.d(TAG, "success [" + requestTag + "] : " + json);
                if (callback != null) {
                    T obj = JsonUtil.objectFromJson(json, clazz);
                    if (obj != null) {
                        callback.onSuccess(obj);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    // The server's values are passed through unchanged; errno 3 with errmsg m
                    // becomes Error(3, m).
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // This also catches exceptions thrown from callback.onSuccess, so the callback can
            // receive onFail after its own onSuccess has failed.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1 , context.getString(R.string.universal_net_failed)));
            }
        }
    }
}
