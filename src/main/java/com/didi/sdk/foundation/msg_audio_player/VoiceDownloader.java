package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;

/** Fetches a voice file by its URL through the app's request layer. */
public class VoiceDownloader {

    public void download(NetRequestCallback<byte[]> callback, String url) {
        NetRequestManager.getInstance().post(
                new NetParam.Builder().url(url).callType(NetRequestType.GET).build(), callback);
    }
}
