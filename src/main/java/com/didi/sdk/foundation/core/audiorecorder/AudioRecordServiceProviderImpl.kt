/*
 * Implements the audio recording service by forwarding calls to a lazily built recorder
 * controller, a listener dispatcher and a microphone permission checker. Each business dependency
 * is a delegate that reads the current service config every time it is used, so all of them follow
 * the config that init installs. Call init first: until it finishes, the permission queries report
 * not granted, the permission requests return without acting, and startRecord only logs. Calling
 * init again with an equal config does nothing; a different config runs the whole setup again.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @description：录音服务的支持提供实现
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Set only inside init, before any setup step runs, so the delegate lambdas below already see
     * the new bizManagers while setup runs; it stays null until the first init.
     */
    internal var currentServiceConfig: AudioRecordServiceConfig? = null

    /**
     * Built on first access and then reused, so every re-init tears down and sets up the same
     * dispatcher instance.
     */
    private val listenerDispatcher: AudioRecordListenerDispatcher by lazy(Hundredfiftygwgarkbjv2Closure3(this))

    /**
     * The lambda runs on every use rather than once, so a later config swap takes effect without
     * recreating the delegate; before init it evaluates to null.
     */
    private val eventTracker = BizEventTrackerDelegate { currentServiceConfig?.bizManagers?.eventTracker }

    private val logger = BizLoggerDelegate { currentServiceConfig?.bizManagers?.logger }

    internal val passportManager = BizPassportManagerDelegate { currentServiceConfig?.bizManagers?.passportManager }

    internal val onlineStateManager =
        BizOnlineStateManagerDelegate { currentServiceConfig?.bizManagers?.onlineStateManager }

    internal val orderServingManager =
        BizOrderServingManagerDelegate { currentServiceConfig?.bizManagers?.orderServingManager }

    internal val bizViewService =
        BizViewServiceDelegate { currentServiceConfig?.bizManagers?.viewService }

    internal val ttsService =
        BizTtsServiceDelegate { currentServiceConfig?.bizManagers?.ttsService }

    private val audioUploader =
        BizAudioUploaderDelegate { currentServiceConfig?.bizManagers?.audioUploader }

    /**
     * Built on first access; the init checks in the permission methods return before reaching it,
     * so those paths do not create it before init.
     */
    internal val permissionChecker: MicPermissionChecker by lazy(Hundredfiftygwgarkbjv2Closure8(this))

    /**
     * Built on first access from the checker and delegates, so it holds the delegates rather than
     * fixed managers and follows config changes.
     */
    private val recorder: AudioRecorderController by lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * Set only after a full setup pass and never reset, so it stays true after later re-inits.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so two threads cannot both pass the config check and run setup at the same
     * time.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Uses equals, so passing an equal config again skips all setup and leaves listeners and
        // recorder as they are.
        if (currentServiceConfig != serviceConfig) {
            currentServiceConfig = serviceConfig
            logger.log("录音服务初始化：配置刷新开始：$recordConfig")
            AudioRecordBizHolder.doInit(
                Hundredfiftygwgarkbjv2Closure12(serviceConfig),
                Hundredfiftygwgarkbjv2Closure13(serviceConfig),
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                audioUploader
            )
            // The tracker config is reset and then set again, so the tracker is given the new
            // config even though it already had the old one.
            eventTracker.resetBizConfig(serviceConfig.trackerConfig)
            eventTracker.setBizConfig(serviceConfig.trackerConfig)
            // The dispatcher is taken down before it is set up again, so a re-init does not run
            // setup on top of the old dispatcher state.
            listenerDispatcher.deInit()
            listenerDispatcher.doInit()
            // prepare runs before startService on every re-init.
            recorder.prepare()
            recorder.startService()
            eventTracker.setRecordConfig(recordConfig)
            logger.log("录音服务初始化：配置刷新结束")
            // Set last, so isInitialized turns true only after every step above has returned.
            initFlag.set(true)
        }
    }

    /**
     * Reads the atomic flag without the init lock, so it can be called while init is running and
     * then reports false until init finishes.
     */
    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    override fun isRecording(): Boolean = recorder.isRecording

    /**
     * The no-argument form passes 0L as the duration.
     */
    override fun startRecord() = startRecord(0L)

    /**
     * Recording starts only when permission is granted; that check also needs init, so a call
     * before init only writes a log line.
     */
    override fun startRecord(durationInMillis: Long) {
        if (isMicPermissionGranted()) {
            recorder.startRecord(durationInMillis)
        } else {
            logger.log("触发开始录音失败（无麦克风权限）")
        }
    }

    /**
     * Pause and stop are not guarded by the init flag and go straight to the recorder.
     */
    override fun pauseRecord() = recorder.pause()

    override fun stopRecord() = recorder.stop()

    /**
     * Each register and unregister call goes straight to the dispatcher, and none of them needs
     * init.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) =
        listenerDispatcher.registerRecordDurationListener(listener)

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) =
        listenerDispatcher.unregisterRecordDurationListener(listener)

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) =
        listenerDispatcher.registerRecordErrorListener(listener)

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) =
        listenerDispatcher.unregisterRecordErrorListener(listener)

    override fun registerRecordStateListener(listener: AudioRecordStateListener) =
        listenerDispatcher.registerRecordStateListener(listener)

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) =
        listenerDispatcher.unregisterRecordStateListener(listener)
    
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) =
        listenerDispatcher.registerAudioUploadListener(listener)

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) =
        listenerDispatcher.unregisterAudioUploadListener(listener)

    /**
     * Upload resume and file slicing are not guarded by the init flag either.
     */
    override fun resumeUploadTasks() = recorder.resumeUpload()

    override fun sliceAudioFile() = recorder.sliceFile()

    /**
     * Returns false before init without asking the checker, so the checker is not built by this
     * call.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false
        return permissionChecker.isGranted()
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Before init this returns silently and the callback is never invoked.
        if (!isInitialized()) return
        permissionChecker.checkPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Same early return as checkMicPermission: nothing is requested and the callback gets no
        // result before init.
        if (!isInitialized()) return
        permissionChecker.requestPermission(scene, curPage, callback)
    }
}
