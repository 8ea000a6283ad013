package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Playing voice data: its priority and the listener of one playback. */
public interface VoiceApi {

    /** A playback's priority: a higher number is more urgent; 3 is a message's usual one. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** Hears one playback, by its task id. */
    interface VoiceListener {
        void onStart(int taskId);

        /** The playback ended: played through, stopped, or put aside for a more urgent one. */
        void onFinish(int taskId);

        void onError(int taskId, String reason);
    }
}
