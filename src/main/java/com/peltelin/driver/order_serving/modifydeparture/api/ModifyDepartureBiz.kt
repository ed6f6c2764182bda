/*
 * Sends a request asking the server to apply a departure update to an order, and hands the network
 * result to the caller's callback.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {
    fun postModifyDeparture(updateId: String?, oid: String?, callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        // Null ids are sent as empty parameters rather than left out, and the callback runs on the
        // main thread.
        val request = NetRequest.Builder()
                .url(RequestEnvService.getInstance().getBaseUrl())
                .path("dUpdateDeparture")
                .threadType(ThreadType.MAIN)
                .param("update_id", updateId ?: "")
                .param("oid", oid ?: "")
                .build();
        // The shared client's return value is passed back unchanged.
        return NetClient.getInstance().execute(request, callback)
    }
}
