package com.didi.sdk.keyreport

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService

/** Makes the key report's RPC services through the foundation RPC factory. */
object RpcServiceFactory {

    @JvmStatic
    fun <T : RpcService> createService(context: Context, service: Class<T>, baseUrl: String): T =
        com.didichuxing.foundation.rpc.RpcServiceFactory(context).newRpcService(service, baseUrl)
}
