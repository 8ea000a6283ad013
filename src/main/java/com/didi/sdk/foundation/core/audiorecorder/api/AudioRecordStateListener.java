package com.didi.sdk.foundation.core.audiorecorder.api;

/** Told when the recorder's state changes. */
public interface AudioRecordStateListener {
    void onStateChanged(int state);
}
