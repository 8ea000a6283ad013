/*
 * Gives static entry points, callable from Java, that forward voice playback, stop and
 * environment-name calls to the shared TTS service and request environment. Both are fetched once,
 * on first use, through lazy properties; stopVoice instead calls TtsService.getInstance() on each
 * call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.VoiceApi
import kotlin.jvm.JvmStatic

class SpiDepsApi {
    companion object {
        private val ttsService: TtsService by lazy { TtsService.getInstance() }

        private val reqEnv: ReqEnv by lazy { ReqEnv.getInstance() }

        @JvmStatic
        fun getReqEnvName() = reqEnv.getEnvName()

        @JvmStatic
        fun playVoiceData(voiceData: ByteArray, @VoiceApi.Priority priority: Int, listener: VoiceApi.VoiceListener,
                          msgId: String, extInfo: String?): Int {
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * Identical to playVoiceData: both pass every argument straight to ttsService.play and
         * return its Int result unchanged.
         */
        @JvmStatic
        fun playVoice(voiceData: ByteArray, @VoiceApi.Priority priority: Int, listener: VoiceApi.VoiceListener,
                      msgId: String, extInfo: String?): Int {
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun stopVoice(taskId: Int) {
            TtsService.getInstance().stop(taskId)
        }
    }
}
