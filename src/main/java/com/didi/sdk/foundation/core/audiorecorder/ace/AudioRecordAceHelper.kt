/*
 * Feeds text-to-speech audio into the shared RecordService and drops audio from a task once it is
 * stopped. doInit prepares the service and registers this object as a TTS listener. deInit
 * unregisters it, then cancels and releases the service. onTtsStart remembers the task id and
 * queues each chunk. onTtsStop, for the current task, marks it canceled and queues a cancel.
 * Writes and cancels both wait 20 ms on the main thread, then go to Schedulers.executeSequencely.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.record.RecordService
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.Schedulers

class AudioRecordAceHelper(private val ttsService: BizTtsServiceDelegate) :
    AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {

    private var currTaskId = 0
    /**
     * Id of the last stopped task; chunks that still arrive for it are dropped.
     */
    private var canceledTaskId = 0
    private val transferDelay = 20L

    fun doInit() {
        AudioRecordBizHolder.getLogger().log("AudioRecordAceHelper -> 初始化")
        RecordService.getInstance().prepare()
        ttsService.registerListener(this)
    }

    fun deInit() {
        AudioRecordBizHolder.getLogger().log("AudioRecordAceHelper -> 反初始化")
        ttsService.unregisterListener(this)
        RecordService.getInstance().cancel()
        RecordService.getInstance().release()
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        currTaskId = taskId
        // A chunk is written only if it has data, a positive len, and its task has not been
        // stopped.
        if (ttsData != null && ttsData.isNotEmpty() && len > 0 && canceledTaskId != taskId) {
            writeData(ttsData, len)
        }
    }

    override fun onTtsStop(taskId: Int) {
        // A stop for any task other than the current one is ignored.
        if (currTaskId == taskId) {
            canceledTaskId = taskId
            // Setting this to -1 makes a repeated stop for the same id do nothing.
            currTaskId = -1
            clearData()
        }
    }

    // Hands the TTS audio to the record service after a short delay, in order
    private fun writeData(data: ByteArray, len: Int) {
        Schedulers.executeOnceOnMainThreadDelay(Runnable {
            Schedulers.executeSequencely(Runnable {
                RecordService.getInstance().write(data, 0, len)
            })
        }, transferDelay)
    }

    private fun clearData() {
        Schedulers.executeOnceOnMainThreadDelay(Runnable {
            Schedulers.executeSequencely(Runnable {
                RecordService.getInstance().cancel()
            })
        }, transferDelay)
    }
}
