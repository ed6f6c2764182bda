/*
 * Makes the recorder's record config at once and hands it to a callback. It also supplies the
 * recorder's managers: login state fanned out from DriverInfoService, a logger and event tracker
 * over the app's ones, dialogs through DialogService, uploads through NetClient, and order state
 * from the serving page's local broadcasts. Login listeners live in each BizManagers instance.
 * Order and trip listeners live in the single ServedOrderManager, which starts receiving
 * broadcasts on first use. Each broadcast is wrapped as a ServedOrder for the order listeners.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.hundredfiftyiqgnle.ServingKeys.Extra
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

/** Sets up the in-trip recording at the start: its config, and the app's services that it follows and uses. */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorder"

    /**
     * Runs during HHDriverApplication.onCreate, so the callback is given its config before any
     * Activity exists.
     */
    @JvmStatic
    fun init(app: Application) = loadRecordConfig(app, RecordConfigCallbackImpl(app))

    /**
     * Nothing is loaded: the config is built and passed to onSucceed at once, on the calling
     * thread. The cache path is hh_audio_cache under the app's cache directory.
     */
    private fun loadRecordConfig(app: Application, callback: LoadRecordConfigCallback) =
        callback.onSucceed(BizAudioRecordConfig(AudioDirSupplier(), File(app.cacheDir, "hh_audio_cache").path))

    interface LoadRecordConfigCallback {
        fun onSucceed(recordConfig: BizAudioRecordConfig)
    }

    /** Recordings under the app's files, in files of at most half an hour; those under a second are dropped. */
    class BizAudioRecordConfig(private val recordDir: File, private val cacheDir: String) : AudioRecordConfig {
        override fun getRecordDir() = recordDir
        /**
         * 30 * 60 = 1800, the half hour in seconds.
         */
        override fun getMaxDuration() = 30 * 60
        override fun getMinDuration() = 1
        override fun getTipsShowTime() = 3000L
        /**
         * A format with two string slots and a .pcm extension; the recorder fills the slots.
         */
        override fun getNameRule() = "%s_%s.pcm"
        override fun getCacheDir() = cacheDir
        override fun toString() = "BizAudioRecordConfig($recordDir)"
    }

    /**
     * Each instance keeps its own login listeners and, when constructed, registers one forwarding
     * listener with DriverInfoService.
     */
    class BizManagers(recordConfig: BizAudioRecordConfig) : AudioRecordBizManagers() {

        private val loginListeners = CopyOnWriteArraySet<LoginStateChangedListener>()

        init {
            // Sign-in and sign-out reach every listener that the passport manager below has added.
            DriverInfoService.getInstance().addLoginStateChangedListener { isLogin ->
                loginListeners.forEach { it.onLoginStateChanged(isLogin) }
            }
        }

        /**
         * Recorder events go through ErrorReporter.trackEvent with their id and params unchanged.
         */
        override fun getEventTracker() = EventTracker { id, params -> ErrorReporter.getInstance().trackEvent(id, params) }

        /**
         * The full name below picks the app's Logger, since Logger alone here names the recorder's
         * interface. Messages are logged at info level under TAG, and messages with an error at
         * warn level.
         */
        override fun getLogger() = object : Logger {
            override fun log(message: String) = com.didi.sdk.business.api.Logger.getInstance().info(TAG, message)

            override fun log(message: String, throwable: Throwable) =
                com.didi.sdk.business.api.Logger.getInstance().warn(TAG, message, throwable)
        }

        /**
         * A new object is made on each call, but all of them share loginListeners. A listener
         * added through one can therefore be removed through another.
         */
        override fun getPassportManager() = object : BizPassportManager {
            override fun addLoginStateChangedListener(listener: LoginStateChangedListener) {
                loginListeners.add(listener)
            }

            override fun removeLoginStateChangedListener(listener: LoginStateChangedListener) {
                loginListeners.remove(listener)
            }

            override fun getToken(): String? = DriverInfoService.getInstance().ticket
            override fun getPhone(): String? = DriverInfoService.getInstance().phone
            override fun getUid(): String? = DriverInfoService.getInstance().uid
            // The recorder's business id is the driver's pid, which is null while the stored id is
            // "0".
            override fun getBusinessId(): String? = DriverInfoService.getInstance().pid
        }

        /** The app tells of no change of the online state. */
        override fun getOnlineStateManager() = object : BizOnlineStateManager {
            // The listener is not kept, so the remove method below has nothing to undo.
            override fun addOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}

            override fun removeOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}
        }

        /**
         * The first call here touches ServedOrderManager, whose init registers its broadcast
         * receiver.
         */
        override fun getOrderServingManager(): BizOrderServingManager = ServedOrderManager

        override fun getViewService() = object : BizViewService {
            override fun showDialog(
                page: FragmentActivity, title: String, content: String, confirmText: String, cancelText: String,
                confirmAction: Runnable, cancelAction: Runnable
            ): BizViewService.BizDialog? {
                // The ids 1 and 2 tell the confirm and cancel buttons apart for the listener,
                // which takes both actions.
                val info = DialogInfo.Builder().setTitle(title).setContent(content)
                    .addButton(DialogInfo.DialogButtonInfo.Builder().setId(1).setText(confirmText).build())
                    .addButton(DialogInfo.DialogButtonInfo.Builder().setId(2).setText(cancelText).build())
                    .setListener(DialogButtonListener(confirmAction, cancelAction))
                    .build()
                // Null when DialogService shows no dialog; otherwise the dialog is wrapped for the
                // recorder.
                return DialogService.getInstance().showDialog(page, info)?.let { BizDialogWrapper(it) }
            }

            // A new tips card view is made for the given page on each call.
            override fun createPermissionFloatCardView(page: FragmentActivity) = PermissionTipsCardView(page)
        }

        override fun getTtsService() = SpeechApi.getInstance()

        /** Uploads to the app's server, whatever host the recorder names. */
        override fun getAudioUploader() = BizAudioUploader { url, params, callback ->
            val request = NetRequest.Builder()
                .url(RequestEnvService.getInstance().buildUrl(url.replaceFirst(Regex("^[a-z]+://"), "")))
            // Only a leading lowercase scheme and its "://" are cut before buildUrl. Each param is
            // then added to the same builder, which is built once.
            params.forEach { (key, value) -> request.param(key, value) }
            // The recorder's callback learns the result through UploadNetCallback.
            NetClient.getInstance().execute(request.build(), UploadNetCallback(callback))
        }
    }

    /** The served order, from the serving page's broadcasts: its trip begins with its first status and ends with the page. */
    private object ServedOrderManager : BroadcastReceiver(), BizOrderServingManager {

        /**
         * Sets ignore duplicates, so a listener added twice is told once.
         */
        private val travelListeners = CopyOnWriteArraySet<TravelServingStateChangedListener>()
        private val orderListeners = CopyOnWriteArraySet<OrderOrStateChangedListener>()
        /**
         * The id of the order whose trip has begun; null before the first status and after each
         * finish.
         */
        private var begunOrderId: String? = null

        init {
            // Receives both actions from LocalBroadcastManager, so only broadcasts sent inside the
            // app arrive.
            LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).registerReceiver(
                this, IntentFilter(Extra.Action.ACTION_ORDER_STATUS_CHANGED)
                    .apply { addAction(Extra.Action.ACTION_ORDER_SERVING_ACTIVITY_FINISHED) })
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Looks for the order named by the broadcast first, then the serving service's current
            // order. The broadcast is dropped when neither exists.
            val order = OrderCache.getInstance().getOrder(intent.getStringExtra(Extra.Param.PARAMS_OID))
                ?: OrderServingService.getInstance().orderCache.order ?: return
            val ended = intent.action == Extra.Action.ACTION_ORDER_SERVING_ACTIVITY_FINISHED
            // Order listeners hear every broadcast, before trip listeners.
            orderListeners.forEach { it.onOrderOrStateChanged(ServedOrder(order, ended)) }
            // Example: a status for A sets A and begins a trip; a second status for A does nothing
            // more; a status for B begins again; the page's finish sets null and ends the trip,
            // even when no trip had begun.
            if (ended) {
                begunOrderId = null
                travelListeners.forEach { it.onTravelEnd() }
            } else if (begunOrderId != order.mOrderId) {
                begunOrderId = order.mOrderId
                travelListeners.forEach { it.onTravelBegin() }
            }
        }

        override fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
            travelListeners.add(listener)
        }

        override fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
            travelListeners.remove(listener)
        }

        override fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
            orderListeners.add(listener)
        }

        override fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
            orderListeners.remove(listener)
        }

        /**
         * Asked of OrderServingService on each call, not taken from the broadcasts.
         */
        override fun isServing() = OrderServingService.getInstance().isServing
    }

    /** An order tells nothing of its business line, carpool or recording wishes: it is recorded for its whole trip. */
    private class ServedOrder(private val order: NOrderInfo, private val ended: Boolean) : BizOrder {
        override fun orderId(): String? = order.mOrderId
        override fun businessLineId() = 0
        override fun isAllowRecord() = true
        override fun targetRecordDuration() = 0L
        override fun isCarpool() = false
        override fun isOrderFinished() = order.isFinished
        /**
         * Finished when the serving page has closed, or when the order itself is finished.
         */
        override fun isTripFinished() = ended || order.isFinished
        override fun getState() = order.mStatus
    }
}
