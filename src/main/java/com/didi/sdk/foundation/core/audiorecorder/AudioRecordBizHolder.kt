/*
 * Keeps, in one process-wide object, the dependencies that the host business supplies to the audio
 * recording code. doInit stores them, and each getter then returns the stored delegate or forwards
 * the call to it. doInit must therefore run before any getter that reads a lateinit field.
 * getRecordFlags and the latest-order getters are the exceptions. The object also caches the most
 * recent order that a recording was made for, which updateLatestRecordOrderCache replaces.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/**
 *
 * 音频录制 - 业务依赖持有者
 *
 */
object AudioRecordBizHolder {

    /**
     * These are stored as functions rather than values, so getAppContext and isDebuggable read the
     * context and the debug flag fresh on every call.
     */
    private lateinit var _context: () -> Context
    private lateinit var _isDebuggable: () -> Boolean

    private lateinit var _logger: BizLoggerDelegate

    private lateinit var _eventTracker: BizEventTrackerDelegate

    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher

    /**
     * This is created lazily on the first getRecordFlags call, so unlike the lateinit fields it
     * does not depend on doInit having run.
     */
    private val _recordFlags: RecordFlags by lazy { RecordFlags() }

    private lateinit var _recordConfig: AudioRecordConfig

    private lateinit var _passportManager: BizPassportManagerDelegate

    private lateinit var _orderServingManager: BizOrderServingManagerDelegate

    private lateinit var _uploadService: BizAudioUploaderDelegate

    /**
     * Assigns every lateinit field, and calling it again replaces them all. Until it runs, any
     * getter reading one of those fields throws UninitializedPropertyAccessException.
     */
    fun doInit(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) {
        _context = context
        _isDebuggable = isDebuggable
        _logger = logger
        _eventTracker = eventTracker
        _listenerDispatcher = listenerDispatcher
        _recordConfig = recordConfig
        _passportManager = passportManager
        _orderServingManager = orderServingManager
        _uploadService = uploadService
    }

    fun getAppContext(): Context {
        return _context()
    }

    fun isDebuggable(): Boolean {
        return _isDebuggable.invoke()
    }

    fun getLogger(): BizLoggerDelegate {
        return _logger
    }

    fun getEventTracker(): BizEventTrackerDelegate {
        return _eventTracker
    }

    fun getListenerDispatcher(): AudioRecordListenerDispatcher {
        return _listenerDispatcher
    }

    fun getRecordConfig(): AudioRecordConfig {
        return _recordConfig
    }

    /**
     * Each user getter asks the passport delegate on every call. Results therefore follow that
     * delegate's current state, and nothing is cached here.
     */
    fun getUserToken(): String? {
        return _passportManager.token()
    }

    fun getUserPhone(): String? {
        return _passportManager.phone()
    }

    fun getUserId(): String? {
        return _passportManager.userId()
    }

    fun getUserBusinessId(): String? {
        return _passportManager.businessId()
    }

    fun isOrderServing(): Boolean {
        return _orderServingManager.isServing()
    }

    fun getUploadService(): BizAudioUploaderDelegate {
        return _uploadService
    }

    /**
     * This stays null until the first updateLatestRecordOrderCache call, and until then
     * getLatestRecordOrderId also returns null.
     */
    private var _latestRecordOrder: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? = null

    fun getLatestRecordOrder(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? {
        return _latestRecordOrder
    }

    fun getLatestRecordOrderId(): String? {
        return _latestRecordOrder?.orderId()
    }

    /**
     * 更新最后一次录音的订单缓存
     */
    fun updateLatestRecordOrderCache(
        order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
    ) {
        // Logs the order's fields before storing it, which goes through getLogger. If doInit has
        // not set the logger, this throws and the order is not cached.
        getLogger().log("AudioRecordBizHolder -> 更新订单缓存：${
            "订单id = ${order.orderId()}, " +
                "业务线id = ${order.businessLineId()}," +
                "是否允许录音 = ${order.isAllowRecord()}," +
                "目标录音时长 = ${order.targetRecordDuration()}," +
                "是否拼车单 = ${order.isCarpool()}," +
                "订单是否已结束 = ${order.isOrderFinished()}," +
                "行程是否已结束 = ${order.isTripFinished()}"
        }")
        // Overwrites any earlier order, so only the latest one is kept.
        _latestRecordOrder = order
    }

    fun getRecordFlags(): RecordFlags {
        return _recordFlags
    }
}
