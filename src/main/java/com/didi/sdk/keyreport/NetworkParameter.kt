package com.didi.sdk.keyreport

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService

/** The key report's RPC services, each on its own base url. */
object NetworkParameter {

    @JvmStatic
    fun <T : RpcService> getRpcService(context: Context, service: Class<T>, baseUrl: String): T =
        RpcServiceFactory.createService(context, service, baseUrl)

    @JvmStatic
    fun <T : RpcService> getCarCircleService(context: Context, service: Class<T>, baseUrl: String): T =
        RpcServiceFactory.createService(context, service, baseUrl)
}
