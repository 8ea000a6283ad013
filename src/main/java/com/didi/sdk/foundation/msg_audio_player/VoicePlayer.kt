/*
 * Plays a message's voice by URL, taking the data from VoiceCache when it is stored and otherwise
 * downloading it with VoiceDownloader. A PlayVoiceListener, set separately, gets the first chance
 * to handle the audio and is told of failures. The constructor's VoiceDataListener receives cached
 * or downloaded data only when that listener does not handle it. VoiceCache is reached through
 * getInstance() and holds both the stored data and the loading marks.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoiceApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class VoicePlayer(var listener: VoiceDataListener? = null) {
    private var mPlayVoiceListener: PlayVoiceListener? = null
    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    @JvmOverloads
    fun play(msgId: String? = null, voiceUrl: String?, @VoiceApi.Priority priority: Int = 3, extInfo: String? = null,
             isMemoryCache: Boolean = true) {
        // An empty URL reports failure and returns before anything is cached or downloaded.
        if (TextUtil.isEmpty(voiceUrl)) {
            mPlayVoiceListener?.onFailed()
            return
        }
        if (VoiceCache.getInstance().isPlaying(voiceUrl)) {
            return
        }
        if (VoiceCache.getInstance().isCached(voiceUrl)) {
            // With no PlayVoiceListener this yields null, which, like false, falls through to the
            // VoiceDataListener.
            val isHandled = mPlayVoiceListener?.handleVoice(voiceUrl, msgId, VoiceCache.getInstance().getData(voiceUrl), priority, extInfo)
            if (isHandled == true) {
                return
            }
            listener?.onCachedVoice(voiceUrl, msgId, VoiceCache.getInstance().getData(voiceUrl), priority, extInfo)
            return
        }
        // Marked as loading before the request; its answer, data or error, clears the mark.
        VoiceCache.getInstance().markLoading(voiceUrl, 1)
        val netService = VoiceDownloader()
        netService.download(object : NetRequestCallback<ByteArray> {
            override fun onReceiveError(url: String?, response: BaseNetResponse) {
                VoiceCache.getInstance().clearLoading(voiceUrl)
                mPlayVoiceListener?.onFailed()
            }

            override fun onReceiveResponse(url: String?, voiceData: ByteArray?) {
                VoiceCache.getInstance().store(url, voiceData, isMemoryCache)
                VoiceCache.getInstance().clearLoading(url)
                // When the memory cache is disabled for this URL, neither listener receives the
                // downloaded data.
                if (!VoiceCache.getInstance().isMemoryCacheDisabled(url)) {
                    val isHandled = mPlayVoiceListener?.handleVoice(url, msgId, voiceData, priority, extInfo)
                    if (isHandled != true) {
                        listener?.onDownloadedVoice(url, msgId, voiceData, priority, extInfo)
                    }
                }
                VoiceCache.getInstance().clearLoading(url)
            }
        }, voiceUrl!!)
    }
}
