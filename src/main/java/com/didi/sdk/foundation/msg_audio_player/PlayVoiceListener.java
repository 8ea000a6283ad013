package com.didi.sdk.foundation.msg_audio_player;

/** Gets first refusal of a message's voice data, and hears when it can't be had. */
public interface PlayVoiceListener {
    void onFailed();

    /** True when it has taken the voice, so the data listener is not told. */
    boolean handleVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo);
}
