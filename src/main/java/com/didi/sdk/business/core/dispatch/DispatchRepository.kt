/*
 * Builds designated-dispatch requests on the environment's base URL, each carrying the id as
 * dispatch_id, and runs them through the shared NetClient. Relay turns the client's typed callback
 * into the untyped Callback: the parsed answer goes to onSuccess and the error response to onFail.
 */
package com.didi.sdk.business.core.dispatch

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.dispatch.model.DispatchArrivedResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The driver API's designated-dispatch requests. */
object DispatchRepository {

    /** Told the answer (errno 0) or the failed answer (null when there was none). */
    interface Callback {
        fun onSuccess(response: Any?)
        fun onFail(error: Any?)
    }

    fun fetchDispatchDetail(dispatchID: String, scene: Int?, action: Int?, callback: Callback) {
        val request = request("dDispatchDetail", dispatchID)
        // Scene and action are left out of the request when null rather than sent with a default.
        scene?.let { request.param("scene", it) }
        action?.let { request.param("action", it) }
        NetClient.getInstance().execute(request.build(), object : Relay<DispatchDetailResponse>(callback) {})
    }

    fun requestDispatchArrived(dispatchID: String, callback: Callback) {
        NetClient.getInstance().execute(request("dDispatchArrived", dispatchID).build(), object : Relay<DispatchArrivedResponse>(callback) {})
    }

    /**
     * Returns the unbuilt builder so callers can add parameters before build.
     */
    private fun request(path: String, dispatchID: String) =
        NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).path(path).param("dispatch_id", dispatchID)

    /** Subclassed with the answer's type, that the client reads the answer into. */
    private abstract class Relay<T>(private val callback: Callback) : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String?, result: T) = callback.onSuccess(result)

        // The error response is passed on untyped and may be null, so callers must check and cast
        // it.
        override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onFail(response)
    }
}
