/*
 * Declares a recognize task that can also start ASR with priority, timing and robot parameters.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredfiftyiqgnle

interface IAssistantRecognizeTask : IRecognizeTask {
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int, // 优先级
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
