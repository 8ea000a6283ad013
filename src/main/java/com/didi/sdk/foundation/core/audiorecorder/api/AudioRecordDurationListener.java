package com.didi.sdk.foundation.core.audiorecorder.api;

/** Told how long the current recording has run. */
public interface AudioRecordDurationListener {
    void onDuration(long durationMillis);
}
