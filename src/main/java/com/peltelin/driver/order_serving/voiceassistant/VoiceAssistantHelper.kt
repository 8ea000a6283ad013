/*
 * Facade over voice recognition tasks: callers create a task bound to a callback, submit it with
 * request parameters, toggle whether it calls back, and release it. Every method taking a task
 * accepts null and then does nothing, so callers can pass a task that was never created or was
 * already cleared.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    const val TAG = "VoiceAssistantHelper -> "

    /**
     * The nullable return type leaves callers to handle having no audio source.
     */
    fun getVoiceDataSource(): IVoiceDataSource? =
        DefaultAudioSource.getInstance()

    /**
     * 创建任务
     */
    fun createRecognizeTask(
        callback: IAssistantRecognizeCallback
    ): IAssistantRecognizeTask {
        // 创建任务
        return AssistantRecognizeTask(callback).init()
    }

    /**
     * 提交任务
     */
    fun submitTask(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // With a null task, the parameters are dropped and nothing is submitted.
        task?.submit(
            timestamp,
            processId,
            priority,
            recognizeTime,
            robotId,
            recognitionList
        )
    }

    /**
     * 释放
     */
    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * 设置是否需要回调
     */
    fun setTaskNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }


}
