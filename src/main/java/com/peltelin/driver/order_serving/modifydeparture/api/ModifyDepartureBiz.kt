package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {
    fun postModifyDeparture(updateId: String?, oid: String?, callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        val request = NetRequest.Builder()
                .setHost(RequestEnvService.getInstance().getHost())
                .setApiName("dUpdateDeparture")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("update_id", updateId)
                .addParam("oid", oid)
                .build();
        return NetClient.getInstance().sendRequest(request, callback)
    }
}
