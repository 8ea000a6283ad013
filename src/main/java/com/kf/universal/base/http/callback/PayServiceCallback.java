package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** Receives a pay request's decoded answer or its failure. */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
