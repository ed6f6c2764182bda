/*
 * Streams 16 kHz PCM frames from a voice data source to DriverSpeechServer on an IO coroutine.
 * startSendData launches a loop that first waits for the recorder to be running and creates a
 * source, then fetches frames and sends each non-null one. Null frames count toward a retry limit,
 * and past it the source is recreated. The source reference and retry counter are shared state.
 * stopDataSrc clears the source, which ends the loop, and onDestroyTask also cancels the scope.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class PcmSendTask {

    /**
     * Counts null frames since the last startDataSrc; non-null frames do not reset it.
     */
    private var mRetryCount = 0
    private var mVoiceDataSrc: IVoiceDataSource? = null  // 数据源
    private val MAX_RETRY_COUNT = 100
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)

    @Synchronized
    fun startSendData() {
        if (mVoiceDataSrc != null) {
            return
        }
        Logger.getInstance()
            .info("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mCoroutineScope.launch {
            startDataSrc()
            // Ends when the scope is cancelled or a stopDataSrc call nulls the source, after which
            // the source is stopped.
            while (isActive && mVoiceDataSrc != null) {
                val pcmData: ByteArray? = mVoiceDataSrc?.fetchPcm16kVoiceFrame()
                if (pcmData != null) {
                    try {
                        //发送pcm数据
                        DriverSpeechServer.getInstance(ContextProviderService.getInstance().context)
                            .sendPcmData(pcmData, pcmData.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Starting from 0, null frames 1 to 100 raise the count to 100, and the 101st
                    // falls to the else branch, which recreates the source and resets the count.
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++
                    } else {
                        startDataSrc()
                    }
                }
            }
            stopDataSrc()
        }
    }

    private fun startDataSrc() {
        Logger.getInstance()
            .info("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        // Stops any existing source first, so the loop below creates a fresh one.
        stopDataSrc()
        // Polls without delay until the recorder reports recording or the scope is cancelled.
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecordManager.get().isRecording()) {
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }
        mVoiceDataSrc?.start()
        mRetryCount = 0
    }

    fun stopDataSrc() {
        Logger.getInstance()
            .info("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        mVoiceDataSrc = null
    }

    fun onDestroyTask() {
        Logger.getInstance()
            .info("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        // Once cancelled, this scope runs no later launches, so startSendData will not stream
        // again.
        mCoroutineScope.cancel()
    }
}
