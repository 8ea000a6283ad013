package com.didi.sdk.foundation.core.audiorecorder.api;

/** Told of a recording error by its code. */
public interface AudioRecordErrorListener {
    void onError(int code);
}
