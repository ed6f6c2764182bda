/*
 * Sends state-detection requests to the server away from the main thread. Three suspend functions
 * switch to the IO dispatcher. The order-list call builds its POST request here and turns
 * NetClient's callback into a suspended result or a thrown exception. The hot-map and
 * driver-feature calls give their work to request objects. The listening-state check does not
 * suspend; it hands a runnable and the caller's callback to Schedulers.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StateDetectRemoteBiz {

    /**
     * Runs a new HotMapRecommendRequest as the withContext block on the IO dispatcher and returns
     * its value, so callers may suspend from the main thread.
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse =
            withContext(Dispatchers.IO, HotMapRecommendRequest())

    /**
     * Suspends until NetClient answers, then returns the StateDetectSelectorOrderListResponse or
     * throws an Exception carrying the server's errmsg.
     */
    suspend fun requestCyborgOrder() = withContext(Dispatchers.IO) {
        // Most parameters are fixed values. mic_status is 1 only while AudioRecordService is
        // recording, city_id comes from the current location, and session_id is the current time
        // in milliseconds, so two calls within the same millisecond send the same id.
        NetRequest.Builder()
                .url(RequestEnvService.getInstance().baseUrl)
                .path("dGetCyborgOrderList/index")
                .method(NetRequestType.POST)
                .param("detection_type", 1)
                .param("order_type", 0)
                .param("scene_type", 1)
                .param("filter_type", 2)
                .param("mic_status", if (AudioRecordService.getInstance().isRecording) 1 else 0)
                .param("loop_type", 1)
                .param("city_id", LocationService.getInstance().cityId)
                .param("is_auto", 0)
                .param("online_status", 1)
                .param("is_need_block", 1)
                .param("origin_id", 15)
                .param("view_type", 1)
                .param("page_size", 6)
                .param("sort_type", 0)
                .param("session_id", System.currentTimeMillis())
                .let { builder ->
                    suspendCancellableCoroutine<StateDetectSelectorOrderListResponse> { cont ->
                        NetClient.getInstance().execute(builder.build(), object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                            // A null result also goes to the exception branch, and its message is
                            // then null.
                            override fun onReceiveResponse(id: String?, result: StateDetectSelectorOrderListResponse?) {
                                // Only a response with errno 0 counts as success
                                result?.takeIf { it.errno == 0 }?.let {
                                    cont.resume(it)
                                } ?: cont.resumeWithException(Exception(result?.errmsg))
                            }

                            // Transport or server errors resume the coroutine with an exception,
                            // so the caller's await throws.
                            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                                cont.resumeWithException(Exception(response?.errmsg))
                            }
                        })
                    }
                }
    }

    /**
     * The feature list and callback go unchanged to UpdateDriverFeatureRequest, which runs on the
     * IO dispatcher.
     */
    suspend fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>?) {
        withContext(Dispatchers.IO, UpdateDriverFeatureRequest(updateFeature, callback))
    }

    /**
     * Returns at once because the check is queued on Schedulers.
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        Schedulers.execute(CheckDriverStatusRunnable(callback))
    }
}
