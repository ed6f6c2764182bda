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
        private val updateFeature: List<StateDetectBean.Data.WeakInfo>?,
        private val callback: NetRequestCallback<*>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {

        try {
            updateFeature?.get(0)?.value
        } catch (t: Throwable){
        }

        val request: NetRequest = NetRequest.Builder().setHost(RequestEnvService.getInstance().getDriverHost())
                .setPath("dUpdateDriverFeature/index")
                .setType(NetRequestType.POST_JSON)
                .addParam("ticket", DriverInfoService.getInstance().ticket)
                .addParam("city_id", LocationService.getInstance().cityId)
                .addParam("access_key_id", AppInfoService.getInstance().accessKeyId)
                .addParam("appversion", AppInfoService.getInstance().appVersion)
                .addParam("update_features", Gson().toJson(updateFeature))
                .build()

        return NetClient.getInstance().request(request, callback)
    }
}
