/*
 * Buffers 16 kHz PCM frames pushed by the shared audio recorder and hands them out one at a time
 * to a polling reader. start clears the deque, raises the started flag and registers this consumer
 * with the recorder. stop lowers the flag, unregisters this consumer and clears the deque again.
 * getFrame reads only while the flag is up.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.Logger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录音数据缓冲区
 */
internal class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    /**
     * 缓存
     */
    private val mCache = LinkedBlockingDeque<ByteArray>()

    /**
     * 该标记位为true时，缓冲区开启存储录音数据
     */
    private val mStartedFlag = AtomicBoolean(false)

    companion object {
        /**
         * 构建缓冲区
         */
        fun create(): RecordDataBuffer? {
            val manager = AudioRecordManager.get()
            return if (manager.isAvailable()) {
                RecordDataBuffer()
            } else {
                null
            }
        }
    }

    /**
     * 提供PCM数据
     *
     * @return PCM数据
     */
    fun getFrame(): ByteArray? {
        // When stopped, returns null at once; when started, waits up to one second for a frame and
        // returns null on timeout or on any exception, such as an interruption.
        return if (mStartedFlag.get()) {
            try {
                mCache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * 接受音频数据
     */
    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // Queues the whole array without looking at length or at the started flag.
        mCache.add(bytes)
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        //啥也不干
    }

    /**
     * 开启缓存
     */
    fun start() {
        // A repeated start returns here, so the cache is not cleared again and startRecord is not
        // called a second time.
        if (mStartedFlag.get()) {
            return
        }
        //清空缓存区
        mCache.clear()
        Logger.getInstance().info(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        mStartedFlag.set(true)
        //开启录音
        AudioRecordManager.get().startRecord(this)
    }

    /**
     * 结束缓存
     */
    fun stop() {
        if (mStartedFlag.get().not()) {
            return
        }
        Logger.getInstance().info(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        mStartedFlag.set(false)
        //停止录音
        AudioRecordManager.get().stopRecord(this)
        //清空缓存
        mCache.clear()
    }
}
