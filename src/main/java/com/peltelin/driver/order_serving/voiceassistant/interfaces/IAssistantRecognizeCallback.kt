package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Result of one submitted recognition. This build has no speech recognizer (AssistantRecognizeTask),
 * so the one result is that nothing was heard within the recognize time.
 */
interface IAssistantRecognizeCallback {
    fun onRecognizeTimeout(processId: String?)
}
