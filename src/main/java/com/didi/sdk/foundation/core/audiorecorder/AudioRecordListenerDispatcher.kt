/*
 * Receives callbacks from the audio recorder, the uploader, the TTS service and the login,
 * online-state and order managers, and forwards each event to the caller-registered listeners kept
 * for that kind of event. The recorder and uploader reach this object through the listener
 * interfaces it implements. The managers and TTS service are fetched through supplier functions,
 * and this object attaches itself to them in doInit and detaches in deInit. Most dispatch methods
 * first log, then update the shared record flags or event tracker from AudioRecordBizHolder, and
 * only then loop over a snapshot of the matching listener collection.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader.UploadListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.DurationChangedListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.OnErrorListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 * Each constructor argument is a supplier, not a manager. It is called again on every doInit and
 * deInit, so a manager that is unavailable or null at construction time can still be attached
 * later. The class implements nine callback interfaces so that one instance can be handed to each
 * source. Every incoming callback is then forwarded to the matching listener collection below.
 */
class AudioRecordListenerDispatcher(
    _acquirePassportManager:() -> BizPassportManager?,
    _acquireOnlineStateManager:() -> BizOnlineStateManager?,
    _acquireOrderServingManager:() -> BizOrderServingManager?,
    _acquireTtsService:() -> TtsService?
) : UploadListener,
    RecordListener, OnErrorListener, DurationChangedListener, TtsListener,
    LoginStateChangedListener, OnlineStateChangedListener, TravelServingStateChangedListener,
    OrderOrStateChangedListener {

    // ============================================================================
    //                                                                        fields
    // ============================================================================
    //==============================  分发逻辑依赖的业务方管理对象  ===============================
    private val acquirePassportManager = _acquirePassportManager
    /**
     * The suppliers are stored unchanged and never cached. Any use therefore calls them again and
     * may get a different instance, or null, from the one seen earlier.
     */
    private val acquireOnlineStateManager = _acquireOnlineStateManager
    private val acquireOrderServingManager = _acquireOrderServingManager
    private val acquireTtsService = _acquireTtsService

    //===========================  业务方可能监听的事件的备用监听器  ===============================
    //【录音监听】
    private val recordStateListeners by lazy(StateListenerSetFactory)
    /**
     * Each listener collection is created by its factory only on first access. A kind of event
     * that nobody registers for and that never fires therefore allocates nothing.
     */
    private val recordErrorListeners by lazy(ErrorListenerSetFactory)
    private val recordDurationListeners by lazy(DurationListenerSetFactory)
    private val micPermissionChangedListeners by lazy(MicPermissionCallbackSetFactory)
    private val audioUploadListeners by lazy(UploadListenerSetFactory)
    //【业务管理器状态变化监听】
    private val loginStateListeners by lazy(LoginStateListenerSetFactory)
    /**
     * These four collections mirror the manager callbacks that doInit subscribes to. They are
     * filled by the caller, not by the managers.
     */
    private val onlineStateListeners by lazy(OnlineStateListenerSetFactory)
    private val orderOrStateListeners by lazy(OrderStateListenerSetFactory)
    private val servingStateListeners by lazy(TravelServingListenerSetFactory)
    //【TTS 状态监听】
    private val ttsListeners by lazy(TtsListenerSetFactory)


    // ============================================================================
    //                                                              listener dispatch
    // ============================================================================
    //==============================================================================
    //                                                             dispatch control
    //==============================================================================
    fun doInit() {
        // A null from a supplier means no manager is present, and that subscription is silently
        // skipped. The remaining managers are still attached.
        acquirePassportManager.invoke()?.addLoginStateChangedListener(this)
        acquireOnlineStateManager.invoke()?.addOnlineStateChangedListener(this)
        acquireOrderServingManager.invoke()?.addTravelServingStateChangedListener(this)
        // The order-serving supplier is called separately for each of its two subscriptions. Both
        // attach to whatever instance it returns at that moment.
        acquireOrderServingManager.invoke()?.addOrderOrStateChangedListener(this)
        acquireTtsService.invoke()?.addTtsListener(this)
    }

    fun deInit() {
        // deInit calls the suppliers again instead of reusing the instances from doInit. If a
        // supplier now returns a different manager or null, the manager attached earlier keeps
        // this dispatcher registered. Calls should therefore be paired while the suppliers are
        // stable.
        acquirePassportManager.invoke()?.removeLoginStateChangedListener(this)
        acquireOnlineStateManager.invoke()?.removeOnlineStateChangedListener(this)
        acquireOrderServingManager.invoke()?.removeTravelServingStateChangedListener(this)
        acquireOrderServingManager.invoke()?.removeOrderOrStateChangedListener(this)
        acquireTtsService.invoke()?.removeTtsListener(this)
    }

    //==============================================================================
    //                                                                record listener
    //==============================================================================
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // Registration only adds to this dispatcher's own collection. Whether adding the same
        // listener twice makes it fire twice depends on the collection the factory builds.
        recordStateListeners.add(listener)
    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        recordStateListeners.remove(listener)
    }

    /**
     * 录音开始
     */
    override fun onStart() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The shared recording flag is set before any listener runs. A listener that reads the
        // flags during onAudioRecordStart therefore already sees the new state.
        AudioRecordBizHolder.getRecordFlags().setRecording()
        // The loop walks a copy of the collection. A listener that registers or unregisters
        // itself, or another listener, inside its callback changes only what later events reach,
        // not this loop. If a listener throws, the listeners after it are not called for this
        // event.
        ArrayList(recordStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onAudioRecordStart()
            }
        }
    }

    /**
     * 恢复录音
     */
    override fun onResume() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // Resume sets the same recording flag as start. Flag readers therefore cannot tell a fresh
        // start from a resume; only the listener callback differs.
        AudioRecordBizHolder.getRecordFlags().setRecording()
        ArrayList(recordStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onAudioRecordResume()
            }
        }
    }

    /**
     * 暂停录音
     */
    override fun onPause() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause clears the recording flag exactly as stop does. After either event the flags
        // report not recording, and the distinction survives only in which listener method is
        // called.
        AudioRecordBizHolder.getRecordFlags().clearRecording()
        ArrayList(recordStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onAudioRecordPause()
            }
        }
    }

    override fun onStop() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        // The flag is cleared before listeners are told of the stop, matching the set-then-notify
        // order used in onStart.
        AudioRecordBizHolder.getRecordFlags().clearRecording()
        ArrayList(recordStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onAudioRecordStop()
            }
        }
    }

    //==============================================================================
    //                                                                 error listener
    //==============================================================================
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    /**
     * 录音开启或停止异常
     *
     * @param errCode 错误码
     */
    override fun onError(errCode: Int) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A recorder error also clears the recording flag. The flags do not stay at recording when
        // a start or stop fails, even though no onStop is dispatched.
        AudioRecordBizHolder.getRecordFlags().clearRecording()
        ArrayList(recordErrorListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                // The error code is passed through unchanged. This dispatcher neither interprets
                // nor filters any code value.
                listener.onError(errCode)
            }
        }
    }

    //==============================================================================
    //                                                                 time listener
    //==============================================================================
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * tick型监听器接口回调
     *
     * @param duration 当前录音时长
     */
    override fun onTimeTick(duration: Int) {
        // Time ticks update no flags and write no log. The duration value from the recorder goes
        // straight to each listener in snapshot order.
        ArrayList(recordDurationListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onTimeTick(duration)
            }
        }
    }

    //==============================================================================
    //                                                         mic permission listener
    //==============================================================================
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.remove(listener)
    }

    /**
     * 麦克风权限已授予
     */
    fun notifyMicPermissionGranted() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // These notify methods are not callbacks from an interface; outside code must call them.
        // The granted flag is set and the tracker records true before any listener hears of the
        // grant.
        AudioRecordBizHolder.getRecordFlags().setGranted()
        AudioRecordBizHolder.getEventTracker().trackMicPermission(true)
        ArrayList(micPermissionChangedListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onMicPermissionGranted()
            }
        }
    }

    /**
     * 麦克风权限已禁止
     */
    fun notifyMicPermissionDenied() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Denial marks the permission as revoked in the flags and records false in the tracker,
        // then notifies listeners. It mirrors notifyMicPermissionGranted step for step.
        AudioRecordBizHolder.getRecordFlags().setRevoked()
        AudioRecordBizHolder.getEventTracker().trackMicPermission(false)
        ArrayList(micPermissionChangedListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onMicPermissionDenied()
            }
        }
    }

    //==============================================================================
    //                                                               upload listener
    //==============================================================================
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The event tracker sees the full RecordResult, while listeners get only the reduced
        // SimpleRecord built by convert2Simple.
        AudioRecordBizHolder.getEventTracker().trackUploadResult(recordResult)
        ArrayList(audioUploadListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                // convert2Simple runs inside the loop, so every listener receives its own
                // SimpleRecord built from the same RecordResult. With three listeners, three
                // records are created.
                listener.onSuccess(convert2Simple(recordResult))
            }
        }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // On failure the tracker gets the error number and the throwable, which may be null. The
        // same nullable throwable is forwarded to every listener unchanged.
        AudioRecordBizHolder.getEventTracker().trackUploadResult(recordResult, errNo, throwable)
        ArrayList(audioUploadListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onFail(convert2Simple(recordResult), errNo, throwable)
            }
        }
    }

    /**
     * Copies seven getter values from RecordResult into a SimpleRecord in a fixed order: path,
     * start time, duration, upload time, scene, origin and order id. The argument order must match
     * the SimpleRecord constructor, because positional arguments of the same type would be
     * silently swapped.
     */
    private fun convert2Simple(result: RecordResult): AudioRecordUploadListener.SimpleRecord {
        return AudioRecordUploadListener.SimpleRecord(
            result.getFilePath(), result.getStartTime(), result.getDuration(), result.getUploadTime(),
            result.getScene(), result.getOrigin(), result.getOrderId()
        )
    }

    //==============================================================================
    //                                                              passport listener
    //==============================================================================
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    /**
     * 登录状态变化时的回调通知接口
     *
     * @param isLogin true - 已登录、false - 已登出
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        val recordControlFlags = AudioRecordBizHolder.getRecordFlags()
        // The login state is written to the shared flags before tracking and dispatch. Code that
        // checks the flags inside a listener callback already sees the new login state.
        if (isLogin) recordControlFlags.setLoggedIn() else recordControlFlags.setLoggedOut()
        AudioRecordBizHolder.getEventTracker().trackLoginState(isLogin)
        ArrayList(loginStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                // Callers register through registerLoginStateChangedListener with the same
                // interface type that this class implements for the passport manager. The event is
                // relayed as is, with its boolean unchanged.
                listener.onLoginStateChanged(isLogin)
            }
        }
    }

    //==============================================================================
    //                                                              onlineSta listener
    //==============================================================================
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    /**
     * 出收车状态发生更改时的回调接口
     *
     * @param isOnline           true - 出车、false - 收车
     * @param triggeredBySetOnline true - 手动操作、false - 被动操作
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // The log line combines the two booleans. For example, isOnline true with
        // triggeredBySetOnline false logs the passive online text.
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> " + (if (triggeredBySetOnline) "手动" else "被动") + (if (isOnline) "出车" else "收车") + "成功")
        val recordControlFlags = AudioRecordBizHolder.getRecordFlags()
        // Only isOnline affects the flags. triggeredBySetOnline is passed to the tracker and to
        // listeners but is not stored.
        if (isOnline) recordControlFlags.setOnline() else recordControlFlags.setOffline()
        AudioRecordBizHolder.getEventTracker().trackOnlineState(isOnline, triggeredBySetOnline)
        ArrayList(onlineStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onOnlineStateChanged(isOnline, triggeredBySetOnline)
            }
        }
    }

    //==============================================================================
    //                                                               order listener 1
    //==============================================================================
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        servingStateListeners.remove(listener)
    }

    /**
     * 行程开始服务回调通知接口
     */
    override fun onTravelBegin() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 行程开始服务")
        // Travel begin sets the serving flag before listeners are notified. These callbacks come
        // from the order-serving manager attached in doInit.
        AudioRecordBizHolder.getRecordFlags().setServing()
        ArrayList(servingStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onTravelBegin()
            }
        }
    }

    /**
     * 行程结束服务回调通知接口
     */
    override fun onTravelEnd() {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 行程停止服务")
        // Travel end clears the serving flag. Begin and end are paired only through this single
        // flag, so a repeated begin or end leaves it in the same state.
        AudioRecordBizHolder.getRecordFlags().clearServing()
        ArrayList(servingStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onTravelEnd()
            }
        }
    }

    //==============================================================================
    //                                                               order listener 2
    //==============================================================================
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * 订单或订单状态发生变化时的回调
     *
     * @param order 正在处理的服务订单
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.getState()}")
        // Order changes touch no flags and no tracker. The same BizOrder instance is handed to
        // every listener, so a change made to it by one listener is visible to the listeners after
        // it.
        ArrayList(orderOrStateListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onOrderOrStateChanged(order)
            }
        }
    }

    //==============================================================================
    //                                                                 tts listener
    //==============================================================================
    fun registerTtsListener(listener: TtsListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordBizHolder.getLogger().log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    /**
     * 开始播放TTS
     *
     * @param taskId  事务id
     * @param ttsData TTS数据
     * @param len     长度
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // TTS events are forwarded without logging or flag changes. The ttsData array, which may
        // be null, is passed by reference with its len to each listener, so all listeners read the
        // same buffer.
        ArrayList(ttsListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onTtsStart(taskId, ttsData, len)
            }
        }
    }

    /**
     * 停止播放TTS
     */
    override fun onTtsStop(taskId: Int) {
        // Stop carries only the task id. Matching it to an earlier onTtsStart with the same id is
        // left to each listener.
        ArrayList(ttsListeners).let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onTtsStop(taskId)
            }
        }
    }
}
