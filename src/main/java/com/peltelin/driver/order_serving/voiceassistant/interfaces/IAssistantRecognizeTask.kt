/*
 * Adds request submission, with timing, priority and robot parameters, to the base recognition
 * task lifecycle.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 提交任务
     */
    fun submit(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?

    )
}
