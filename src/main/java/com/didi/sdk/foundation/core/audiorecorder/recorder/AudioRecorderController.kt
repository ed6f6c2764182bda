package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.ace.AudioRecordAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/**
 * Drives the recorder SDK: the served order is recorded from the trip's begin to its end (or its target time)
 * when it allows it, the microphone is granted and the phone is not in a call; the app's speech is mixed in.
 */
class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    passportManager: BizPassportManagerDelegate,
    onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    ttsService: BizTtsServiceDelegate
) : TravelServingStateChangedListener, OrderOrStateChangedListener {

    private val manager = AudioRecordManagerProvider()
    private val aceHelper = AudioRecordAceHelper(ttsService)
    private val handler = Handler(Looper.getMainLooper())
    private val stopAtTarget = Runnable { stop() }

    val isRecording: Boolean get() = manager.isRecording()

    /** Hands the SDK's events to the dispatcher and the app's speech to the SDK. */
    fun prepare() {
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        manager.setRecordListener(dispatcher)
        manager.setOnErrorListener(dispatcher)
        manager.setDurationChangedListener(dispatcher)
        manager.setUploadListener(dispatcher)
        aceHelper.deInit()
        aceHelper.doInit()
    }

    /** Follows the served order; one already served is recorded at once. */
    fun startService() {
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        dispatcher.registerOrderOrStateChangeListener(this)
        dispatcher.registerTravelServingStateChangedListener(this)
        if (orderServingManager.isServing()) onTravelBegin()
    }

    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordBizHolder.updateLatestRecordOrderCache(order)
        if (order.isTripFinished() || order.isOrderFinished()) stop()
    }

    override fun onTravelBegin() {
        val order = AudioRecordBizHolder.getLatestRecordOrder()
        if (order == null || !order.isAllowRecord() || order.isTripFinished()) return
        permissionChecker.checkPermission(SceneType.SERVING, null, object : MicPermissionCheckCallback {
            override fun onMicPermissionGranted() = startRecord(order.targetRecordDuration())

            override fun onMicPermissionDenied() {
                AudioRecordBizHolder.getLogger().log("AudioRecorderController -> 无麦克风权限，不录音")
            }
        })
    }

    override fun onTravelEnd() = stop()

    /** Records until stopped, or for the given milliseconds when above 0. */
    fun startRecord(durationInMillis: Long) {
        if (CallStateReceiver.isCalling(AudioRecordBizHolder.getAppContext())) {
            AudioRecordBizHolder.getLogger().log("AudioRecorderController -> 通话中，不录音")
            return
        }
        manager.startRecord()
        handler.removeCallbacks(stopAtTarget)
        if (durationInMillis > 0) handler.postDelayed(stopAtTarget, durationInMillis)
    }

    fun pause() = manager.pauseRecord()

    fun stop() {
        handler.removeCallbacks(stopAtTarget)
        manager.stopRecord()
    }

    fun resumeUpload() = manager.resumeUpload()

    fun sliceFile() = manager.sliceFile()
}
