package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Told of the assistant's recognition. */
interface IAssistantRecognizeCallback {
    /** The recognition was cancelled before it ended. */
    fun onRecognizeCanceled()
}
