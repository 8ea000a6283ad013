/*
 * Relays one synthesizer task's events, tagged with the taskId fixed at construction, to two
 * optional receivers: the lifecycle callback and the per-call Listener. Error, finish and cancel
 * reach both, the lifecycle callback first. Start and progress reach only the lifecycle callback.
 * Data arrival, pause, resume, start-working and synthesize-finish are ignored. Either receiver
 * may be null, in which case it is skipped.
 */
package com.didi.sdk.foundation.tts.engine

import app.logging.AppLog
import app.logging.TtsCallback
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError

internal class TtsSpeechListener(
    private val taskId: Int,
    private val listener: TtsPlayer.Listener?,
    private var taskLifecycleCallback: TtsCallback?
) : SpeechSynthesizerListener {

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The warning is logged before either receiver is notified, so it is written even if a
        // receiver throws.
        AppLog.warn("DSpeechSynthesizer->onError: $taskId~ " + speechError)
        taskLifecycleCallback?.onError(taskId)
        listener?.onError(taskId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        // The audio bytes and length are passed on unchanged.
        taskLifecycleCallback?.onSpeechProgressChanged(taskId, bytes, len)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onSpeechFinish(taskId)
        listener?.onSpeechFinish(taskId)
    }

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onCancel(taskId)
        listener?.onCancel(taskId)
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onSpeechStart(taskId)
    }

}
