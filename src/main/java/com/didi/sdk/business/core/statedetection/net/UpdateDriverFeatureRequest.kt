/*
 * Sends a driver feature update as a POST_JSON request. The request carries the driver ticket,
 * city id, access key id, app version and the feature list serialized to JSON. The callback
 * receives the network outcome, and invoke returns NetClient.execute's result directly.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/*
 * 接单意愿矫正请求
 */
class UpdateDriverFeatureRequest(
        private val updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        private val callback: NetRequestCallback<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {

        try {
            updateFeature?.get(0)?.value
        } catch (t: Throwable){
        }

        // Gson turns the whole feature list into one JSON string parameter. A null list serializes
        // as the text "null".
        val request: NetRequest = NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl)
                .path("dUpdateDriverFeature/index")
                .method(NetRequestType.POST_JSON)
                .param("ticket", DriverInfoService.getInstance().ticket)
                .param("city_id", LocationService.getInstance().cityId)
                .param("access_key_id", AppInfoService.getInstance().accessKeyId)
                .param("appversion", AppInfoService.getInstance().appVersion)
                .param("update_features", Gson().toJson(updateFeature))
                .build()

        // Although invoke is a suspend function, it has no suspension point of its own. The call's
        // return value and the callback are the only results the caller gets.
        return NetClient.getInstance().execute(request, callback)
    }
}
