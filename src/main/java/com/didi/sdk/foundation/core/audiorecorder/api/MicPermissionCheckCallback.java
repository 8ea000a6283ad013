package com.didi.sdk.foundation.core.audiorecorder.api;

/** Told the result of a microphone permission check. */
public interface MicPermissionCheckCallback {
    void onResult(boolean granted);
}
