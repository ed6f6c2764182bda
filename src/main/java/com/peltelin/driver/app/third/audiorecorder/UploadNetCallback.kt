/*
 * Forwards the outcome of a recording upload request to the SDK's upload callback. A received
 * response goes to onResponse unchanged, and an error goes to onFailure with the error details
 * dropped.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 录音上传请求回调,将结果转交给上传回调
 */
class UploadNetCallback internal constructor(private val Callback: BizAudioUploader.UploadCallback?) :
    NetRequestCallback<UploadResponse> {

    override fun onReceiveResponse(id: String?, result: UploadResponse) {
        handleUploadResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // With a null callback, both errors and responses are silently ignored.
        Callback?.onFailure()
    }

    fun handleUploadResponse(
        tag: String?,
        response: UploadResponse
    ) {
        Callback?.onResponse(response)
    }
}
