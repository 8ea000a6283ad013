package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Result of one submitted recognition: the phrase heard out of the task's list, or nothing heard
 * within the recognize time.
 */
interface IAssistantRecognizeCallback {
    fun onRecognized(processId: String?, text: String)
    fun onRecognizeTimeout(processId: String?)
}
