package com.didi.sdk.foundation.msg_audio_player;

/** Receives a message's voice data that VoicePlayer found in its cache or downloaded. */
public interface VoiceDataListener {
    void onCachedVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo);

    void onDownloadedVoice(String url, String msgId, byte[] voiceData, int priority, String extInfo);
}
