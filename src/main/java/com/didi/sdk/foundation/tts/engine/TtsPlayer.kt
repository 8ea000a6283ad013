/*
 * Holds one lazily created TextToSpeechSynthesizer and forwards speaking, stopping, task-state
 * queries and callback registration to it. initContext must run before the first speak, because
 * speak builds the engine from the stored application context and the lateinit field throws if it
 * is unset. The callback passed to setCallback is kept, so an engine created later still receives
 * it. getTaskState and stop return null when no engine exists yet or when the engine call throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import app.logging.TtsCallback

/**
 * Text To Speech Player
 * @see TextToSpeechSynthesizer
 */
object TtsPlayer {

    interface Listener {
        /**
         * reported when finish speak
         */
        fun onSpeechFinish(taskId: Int)

        fun onCancel(taskId: Int)

        /**
         * report any error during synthesizing
         */
        fun onError(taskId: Int)
    }

    private var mSpeechEngine: TextToSpeechSynthesizer? = null

    private lateinit var mContext: Context
    private var mListener : TtsCallback? = null

    @Synchronized
    fun initContext(context : Context){
        mContext = context.applicationContext
    }

    fun getTaskState(taskId: Int) = runCatching {
        mSpeechEngine?.getTaskState(taskId)
    }.getOrNull()

    fun setCallback(callback: TtsCallback?) {
        mListener = callback
        mSpeechEngine?.setCallback(callback)
    }

    fun speak(text: String, taskId: Int, listener: Listener): Boolean {
        // The engine is built and cached on the first speak only, and the saved callback is
        // attached before the first task runs.
        return (mSpeechEngine ?: TextToSpeechSynthesizer(mContext).apply {
            setCallback(mListener)
            mSpeechEngine = this
        }).speak(text, taskId, listener)
    }

    fun stop() = runCatching {
        mSpeechEngine?.stop()
    }.getOrNull()

}
