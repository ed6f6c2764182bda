/*
 * Wraps the callback-based hot-zone recommendation request in a suspend function that a coroutine
 * scope can invoke. It builds a request with detection_type 1 and executes it through NetClient.
 * It suspends until one of the two callback methods resumes the continuation. Only a response with
 * errno 0 is returned; every other outcome is thrown as an Exception carrying the server's errmsg.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/***
 * 热区推荐
 */
class HotMapRecommendRequest : suspend (CoroutineScope) -> StateDetectHotMapRecommendResponse {
    override suspend fun invoke(scope: CoroutineScope): StateDetectHotMapRecommendResponse {
        val request: NetRequest = NetRequest.Builder()
                .path("dHeatMapRecommend")
                .param("detection_type", 1)
                .url(RequestEnvService.getInstance().baseUrl)
                .build()
        // The coroutine stays suspended until the network callback resumes it. Each callback path
        // resumes exactly once.
        return suspendCancellableCoroutine { continuation ->
            NetClient.getInstance().execute(request, object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                override fun onReceiveResponse(id: String?, netResponse: StateDetectHotMapRecommendResponse?) {
                    val hotMapRecommendResponse = netResponse
                    // A response is returned only when it is non-null and errno equals 0. For
                    // example, errno 0 resumes with the response, while errno 5 takes the fallback
                    // path below.
                    hotMapRecommendResponse?.takeIf {
                        it.errno == 0
                    }?.run {
                        continuation.resume(hotMapRecommendResponse)
                    } ?: run {
                        // Reached both for a null response and for a nonzero errno. With a null
                        // response, the Exception message is null.
                        continuation.resumeWithException(Exception(hotMapRecommendResponse?.errmsg))
                    }
                }

                override fun onReceiveError(id: String?, netResponse: BaseNetResponse?) {
                    // Transport or server errors surface to the caller as an exception, using the
                    // error response's errmsg when one exists.
                    continuation.resumeWithException(Exception(netResponse?.errmsg))
                }

            })
        }
    }
}
