/*
 * Wraps each app service in a delegate that holds a lambda instead of the service, so every call
 * reads the service of the current config again. When a service is absent, calls do nothing,
 * return null or false, or for upload report failure. The event tracker delegate also keeps common
 * parameters that are merged into every event it sends.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.EventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.Logger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.util.concurrent.ConcurrentHashMap

// Each delegate reaches the app's service of the current config, which may be absent.

class BizEventTrackerDelegate(private val tracker: () -> EventTracker?) {

    /**
     * ConcurrentHashMap rejects null keys and values, so a config map holding a null value throws
     * in putAll.
     */
    private val commonParams = ConcurrentHashMap<String, Any>()

    /**
     * Only the keys matter: each key of the given map is removed whatever its value, and a null
     * map does nothing.
     */
    fun resetBizConfig(config: Map<String, Any>?) = config?.keys?.forEach { commonParams.remove(it) }

    /**
     * Later values overwrite the existing entries under the same keys; a null map does nothing.
     */
    fun setBizConfig(config: Map<String, Any>?) = config?.let { commonParams.putAll(it) }

    /**
     * Each call overwrites both entries with the latest config.
     */
    fun setRecordConfig(config: AudioRecordConfig) {
        commonParams["max_duration"] = config.maxDuration
        commonParams["min_duration"] = config.minDuration
    }

    fun trackMicPermission(granted: Boolean) = track("hh_audio_record_mic_permission", "granted" to granted)

    /**
     * errno 0 marks a successful upload.
     */
    fun trackUploadResult(result: RecordResult) = track("hh_audio_record_upload", *result.params(), "errno" to 0)

    /**
     * A null throwable is recorded as the string "null".
     */
    fun trackUploadResult(result: RecordResult, errNo: Int, throwable: Throwable?) =
        track("hh_audio_record_upload", *result.params(), "errno" to errNo, "error" to throwable.toString())

    fun trackLoginState(isLogin: Boolean) = track("hh_audio_record_login_state", "login" to isLogin)

    fun trackOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        track("hh_audio_record_online_state", "online" to isOnline, "manual" to triggeredBySetOnline)

    /**
     * A null order id is sent as an empty string.
     */
    private fun RecordResult.params() =
        arrayOf<Pair<String, Any>>("order_id" to orderId.orEmpty(), "duration" to duration)

    /**
     * Copies the common parameters into a new map, and the event's own pairs override the same
     * keys: common {max_duration:60} plus errno 0 gives both. With no tracker the map is never
     * built.
     */
    private fun track(eventId: String, vararg params: Pair<String, Any>) =
        tracker()?.trackEvent(eventId, HashMap<String, Any>(commonParams).apply { putAll(params) })
}

/**
 * With no logger both calls do nothing.
 */
class BizLoggerDelegate(private val logger: () -> Logger?) {
    fun log(message: String) = logger()?.log(message)

    fun log(message: String, throwable: Throwable) = logger()?.log(message, throwable)
}

/**
 * Each getter gives null when there is no manager.
 */
class BizPassportManagerDelegate(private val manager: () -> BizPassportManager?) {
    fun token(): String? = manager()?.token

    fun phone(): String? = manager()?.phone

    fun userId(): String? = manager()?.uid

    fun businessId(): String? = manager()?.businessId
}

/**
 * Holds only the lambda and has no calls.
 */
class BizOnlineStateManagerDelegate(@Suppress("unused") private val manager: () -> BizOnlineStateManager?)

class BizOrderServingManagerDelegate(private val manager: () -> BizOrderServingManager?) {
    /**
     * No manager counts as not serving.
     */
    fun isServing(): Boolean = manager()?.isServing ?: false
}

class BizViewServiceDelegate(private val service: () -> BizViewService?) {
    /**
     * Gives null and shows nothing when there is no view service.
     */
    fun showDialog(
        page: FragmentActivity, title: String, content: String, confirmText: String, cancelText: String,
        confirmAction: Runnable, cancelAction: Runnable
    ): BizViewService.BizDialog? =
        service()?.showDialog(page, title, content, confirmText, cancelText, confirmAction, cancelAction)

    /**
     * Gives null when there is no view service.
     */
    fun createPermissionFloatCardView(page: FragmentActivity): BizViewService.BizPermissionFloatCardView? =
        service()?.createPermissionFloatCardView(page)
}

/**
 * Both calls do nothing when there is no speech service.
 */
class BizTtsServiceDelegate(private val service: () -> TtsService?) {
    fun registerListener(listener: TtsService.TtsListener) = service()?.addTtsListener(listener)

    fun unregisterListener(listener: TtsService.TtsListener) = service()?.removeTtsListener(listener)
}

/**
 * onFailure is called at once on the caller's thread when there is no uploader.
 */
class BizAudioUploaderDelegate(private val uploader: () -> BizAudioUploader?) {
    /** Without an uploader the upload fails. */
    fun upload(url: String, params: Map<String, Any>, callback: BizAudioUploader.UploadCallback) =
        uploader()?.upload(url, params, callback) ?: callback.onFailure()
}
