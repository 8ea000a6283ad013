package com.didi.sdk.foundation.tts.engine

import android.content.Context
import app.logging.TtsCallback
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import java.util.concurrent.ConcurrentHashMap

/**
 * The TTS engine behind [TtsPlayer]: speaks one text at a time, each as a task whose engine events
 * a [TtsSpeechListener] passes on, and keeps each task's last state for [getTaskState].
 */
class TextToSpeechSynthesizer(context: Context) {

    enum class TaskState { WORKING, SPEAKING, FINISHED, CANCELED, ERROR }

    private val engine = SpeechSynthesizer()
    private val states = ConcurrentHashMap<Int, TaskState>()
    private var callback: TtsCallback? = null

    fun setCallback(callback: TtsCallback?) {
        this.callback = callback
    }

    /**
     * Hands the text to the engine as the task taskId, cancelling the task being spoken; true once
     * handed. The engine reports a text it can't speak (an empty one) as the task's error.
     */
    fun speak(text: String, taskId: Int, listener: TtsPlayer.Listener): Boolean {
        states[taskId] = TaskState.WORKING
        engine.setListener(StateTracker(taskId, TtsSpeechListener(taskId, listener, callback)))
        engine.speak(text)
        return true
    }

    fun stop() {
        engine.cancel()
    }

    /** The task's last state, null for a task this engine never had. */
    fun getTaskState(taskId: Int): TaskState? = states[taskId]

    private inner class StateTracker(
        private val taskId: Int,
        private val events: SpeechSynthesizerListener
    ) : SpeechSynthesizerListener by events {

        override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
            states[taskId] = TaskState.SPEAKING
            events.onSpeechStart(speechSynthesizer)
        }

        override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
            states[taskId] = TaskState.FINISHED
            events.onSpeechFinish(speechSynthesizer)
        }

        override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
            states[taskId] = TaskState.CANCELED
            events.onCancel(speechSynthesizer)
        }

        override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
            states[taskId] = TaskState.ERROR
            events.onError(speechSynthesizer, speechError)
        }
    }
}
