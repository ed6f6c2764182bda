/*
 * Runs one recognition of speech. init binds the shared speech server and must come first, since
 * speechServer is set only there; startAsr hands the request's parameters to the server and then
 * starts streaming PCM through the sender inherited from PcmSendTask. Cancelling stops the data
 * source before the server's recognition ends, and release cancels silently before ending the
 * sender.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.hundredfiftyiqgnle.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.xiaoju.didispeech.client.DriverSpeechServer

/** One recognition of the driver's speech: while it runs, the microphone's PCM streams to the speech server. */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : PcmSendTask(),
    IAssistantRecognizeTask {

    private lateinit var speechServer: DriverSpeechServer

    /**
     * Returns the task itself, so a caller can chain init with startAsr.
     */
    override fun init(): IAssistantRecognizeTask {
        speechServer = DriverSpeechServer.getInstance(ContextProviderService.getInstance().context)
        return this
    }

    override fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        speechServer.startAsr(
            mapOf(
                "timestamp" to timestamp, "process_id" to processId, "priority" to priority,
                "recognize_time" to recognizeTime, "robot_id" to robotId, "recognition_list" to recognitionList,
                "service_type" to VoiceAssistantHelper.getServiceType()
            )
        )
        // Streaming begins only once the server holds the request's parameters.
        startSendData()
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        // The source stops first, so frames stop flowing before the server's recognition is
        // cancelled.
        stopDataSrc()
        speechServer.cancelAsr()
        if (needCallback) callback.onRecognizeCanceled()
    }

    override fun release() {
        // Passes false, so the callback hears of no cancel when the task is torn down.
        cancelRecognizeTask(false)
        onDestroyTask()
    }
}
