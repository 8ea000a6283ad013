package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * The device microphone as the voice assistant's audio source.
 */
class DefaultAudioSource private constructor() : IVoiceDataSource {

    companion object {
        private val INSTANCE = DefaultAudioSource()

        @JvmStatic
        fun getInstance(): IVoiceDataSource? = INSTANCE
    }
}
