package com.didi.payment.sign.server

import com.didichuxing.foundation.codec.MapSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * @Description: 签约营销接口
 */
interface SignMarketingService : RpcService {


    /**
     * get 签约营销数据
     */
    @Path(value = "/freepay/info")
    @Serialization(value = MapSerializer::class)
    @Deserialization(value = GsonDeserializer::class)
    fun getSignMarketingData(@QueryParameter(value = "") params: Map<String, Any?>?,
                    @TargetThread(value = ThreadType.MAIN) callback:
                        RpcService.Callback<String>)

}
