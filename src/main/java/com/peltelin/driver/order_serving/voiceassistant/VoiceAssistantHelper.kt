/*
 * Gives one entry point for the voice assistant: it creates recognition tasks and the default
 * audio source, forwards start, cancel and release calls to a task, and holds the current service
 * type in a volatile field read across threads. Each perform call does nothing when the task is
 * null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.hundredfiftyiqgnle.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.hundredfiftyiqgnle.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    /** The service type of the served order that the assistant card shows for; recognitions carry it. */
    @Volatile
    private var serviceType: Int? = null

    fun setServiceType(type: Int?) {
        serviceType = type
    }

    fun getServiceType(): Int? = serviceType

    /**
     * 根据[callback]创建语音助手识别任务
     */
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // Returns the result of calling init on the new task.
        return AssistantRecognizeTask(callback).init()
    }

    /**
     * 启动语音助手识别任务
     */
    fun performStartAsr(task: IAssistantRecognizeTask?,
                        timestamp: Long,
                        processId: String?,
                        priority: Int,
                        recognizeTime: Int,
                        robotId: Int,
                        recognitionList: List<String?>?
    ) {
        // Passes every argument through unchanged; none of them is checked here.
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * 停止语音助手识别
     */
    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancelRecognizeTask(needCallback)
    }

    /**
     * 释放资源
     */
    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * 创建默认音频数据流
     */
    fun createAudioSource(): IVoiceDataSource? {
        // Null when the recorder manager reports it is unavailable, because buffer creation fails
        // first.
        return DefaultAudioSource.create()
    }
}
