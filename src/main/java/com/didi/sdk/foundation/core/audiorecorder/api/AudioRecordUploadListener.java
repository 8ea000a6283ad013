package com.didi.sdk.foundation.core.audiorecorder.api;

/** Told when a recording's upload ends. */
public interface AudioRecordUploadListener {
    void onUploadResult(String path, boolean success);
}
