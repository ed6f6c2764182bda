/*
 * Sends a passenger's departure change for an order to the server. On a successful reply it writes
 * the returned location into the cached running order, speaks the returned prompt, and sends the
 * result as a local broadcast. Receivers of that broadcast read the result back with
 * parseModifyDepartureResult, using the same extra key. mTtsTaskId keeps the last speech task
 * between calls, so a new prompt can stop the previous one.
 */
package com.peltelin.driver.order_serving.modifydeparture

import android.content.Intent

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureMsg
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 修改起点
 */
object ModifyDepartureHelper {

    /**
     * The broadcast sender and parseModifyDepartureResult both use this key, so they have to stay
     * the same.
     */
    private const val BUNDLE_DATA_MODIFY_DEPARTURE = "bundle_data_modify_departure"
    const val ACTION_RECEIVE_MODIFY_DEPARTURE_RESULT = "action_departure_modified_by_passenger"
    const val TAG = "ModifyDepartureHelper -> "
    /**
     * -1 means no speech task has been started yet.
     */
    private var mTtsTaskId = -1

    @JvmStatic
    fun parseModifyDepartureResult(intent: Intent): ModifyDepartureResultModel? {
        val extra = intent.getSerializableExtra(BUNDLE_DATA_MODIFY_DEPARTURE)
        // Returns null when the extra is missing or is not a ModifyDepartureResultModel.
        return extra as? ModifyDepartureResultModel
    }

    @JvmStatic
    fun onRequestModifyDeparture(modifyDepartureMsg: ModifyDepartureMsg?) {
        if (modifyDepartureMsg == null) return
        val request = ModifyDepartureBiz()
        request.postModifyDeparture(modifyDepartureMsg.departure, modifyDepartureMsg.orderId, object : NetRequestCallback<ModifyDepartureResultModel> {
            override fun onReceiveResponse(message: String?, result: ModifyDepartureResultModel?) {
                // Only replies with errno 0 and non-null data are applied; all others are ignored
                // without logging.
                if (result?.data != null && result.errno == 0) {
                    handleModifyDepartureResult(result)
                }
            }

            override fun onReceiveError(message: String?, response: BaseNetResponse?) {
                Logger.getInstance().info(TAG, "onRequestModifyDeparture error = ${response?.errno}")
            }

        })
    }


    private fun handleModifyDepartureResult(result: ModifyDepartureResultModel?) {
        val nOrderInfo = OrderCache.getInstance().runningOrder
        if (nOrderInfo == null || nOrderInfo.isFinished()) {
            Logger.getInstance().info(TAG, "onReceiveResponse -> runningOrder is null or finished")
            return
        }

        // Only status 0 or 1 goes on; for example, status 2 is logged and the change is skipped.
        if (nOrderInfo.mStatus > 1) {
            Logger.getInstance().info(TAG, "onReceiveResponse -> runningOrder orderStatus = ${nOrderInfo.mStatus}, not getPassenger")
            return
        }
        val orderId = result?.data?.orderId
        // A result for an order other than the current running one is discarded.
        if (!StringUtils.isEqual(orderId, nOrderInfo.mOrderId)) {
            Logger.getInstance().info(TAG, "onReceiveResponse -> orderId not same")
            return
        }
        val data = result?.data
        if (data != null) {
            // A missing latitude or longitude is stored as 0.0, while the address and POI id are
            // copied as they are, even if null.
            nOrderInfo.mFromLat = data.lat ?: 0.0
            nOrderInfo.mFromLng = data.lng ?: 0.0
            nOrderInfo.mFromAddr = data.address
            nOrderInfo.mFromPoiId = data.poiId
        }

        // The prompt and broadcast happen only after the cached order has been updated, so
        // receivers see the new departure.
        playTts(result?.data?.tts)
        sendModifyDepartureResultBroadcast(result)
    }


    private fun playTts(tts: String?) {
        if (StringUtils.isEmpty(tts)) {
            return
        }
        // Stops the previously started speech task before starting the new one.
        if (mTtsTaskId != -1) {
            SpeechApi.getInstance().stopTts(mTtsTaskId)
        }
        mTtsTaskId = SpeechApi.getInstance().speak(tts, 3)
    }

    private fun sendModifyDepartureResultBroadcast(result: ModifyDepartureResultModel?) {
        LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_RECEIVE_MODIFY_DEPARTURE_RESULT) { intent -> intent.putExtra(BUNDLE_DATA_MODIFY_DEPARTURE, result) }
    }


}
