package app.logging

/** Hears each TTS task's lifecycle, by task id. */
interface TtsCallback {
    fun onSpeechStart(taskId: Int)

    fun onSpeechProgressChanged(taskId: Int, bytes: ByteArray, progress: Int)

    fun onSpeechFinish(taskId: Int)

    fun onCancel(taskId: Int)

    fun onError(taskId: Int)
}
