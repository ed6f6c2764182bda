package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Where the assistant's speech comes from: 16 kHz PCM frames while started. */
interface IVoiceDataSource {
    fun start()

    fun stop()

    /** The next frame, or null when none came in time. */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
