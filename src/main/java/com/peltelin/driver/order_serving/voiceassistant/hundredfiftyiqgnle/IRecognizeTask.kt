/*
 * Shared lifecycle for recognize tasks: init returns the task, cancel optionally calls back,
 * release frees resources.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredfiftyiqgnle

interface IRecognizeTask {
    fun cancelRecognizeTask(needCallback: Boolean)

    fun init() : IRecognizeTask

    // 回收资源
    fun release()
}
