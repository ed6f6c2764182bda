/*
 * Adapts a recording buffer to the voice data source interface: create builds the buffer first and
 * returns null when it cannot, and every call passes to that buffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {

    /**
     * Set only inside create, so every instance that create returns holds a non-null buffer.
     */
    private var mVoiceBuffer: RecordDataBuffer? = null

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

    companion object {
        fun create(): DefaultAudioSource? {
            val buffer: RecordDataBuffer? = RecordDataBuffer.create()
            return if (null != buffer) {
                DefaultAudioSource().apply {
                    mVoiceBuffer = buffer
                }
            } else {
                null
            }
        }
    }
}
