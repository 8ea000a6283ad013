package com.peltelin.driver.order_serving.voiceassistant.task

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ApiLogManager
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * One voice-assistant recognition task. The speech recognizer is a device engine that this build
 * has not: no phrase is ever heard, so each submitted recognition ends, after its recognize time
 * (ms), with onRecognizeTimeout while the task wants callbacks and is not released.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var needCallback = true
    @Volatile
    private var released = false

    override fun init(): IAssistantRecognizeTask = this

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun submit(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
                        recognitionList: List<String?>?) {
        if (released) return
        ApiLogManager.getInstance().info(TAG, "submit $processId: ${recognitionList?.size ?: 0} phrases, $recognizeTime ms")
        handler.postDelayed({
            if (!released && needCallback) callback.onRecognizeTimeout(processId)
        }, recognizeTime.toLong())
    }

    override fun release() {
        released = true
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TAG = "AssistantRecognizeTask"
    }
}
