/*
 * Queries the server for sign status using a token and hands the result to a Kotlin lambda. Each
 * call builds fresh parameters and a SignServerModel, and wraps the lambda in an
 * RpcService.Callback.
 */
package com.kf.universal.open

import android.content.Context
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.server.SignServerModel
import com.didichuxing.foundation.rpc.RpcService
import java.io.IOException
import kotlin.jvm.JvmStatic

object SignListHelper {

    @JvmStatic
    fun getSignList(
        context: Context,
        token: String,
        callback: (signStatus: SignStatus?) -> Unit
    ) {
        SignServerModel(context, KFSignParms().also {
            it.token = token
        }).also {

            val innerCallback = object : RpcService.Callback<SignStatus> {
                override fun onSuccess(serviceResult: SignStatus?) {
                    callback.invoke(serviceResult)
                }

                // The IOException is dropped, so callers get null here, the same as a successful
                // call whose result is null.
                override fun onFailure(e: IOException?) {
                    callback.invoke(null)
                }
            }

            it.querySignStatus(true, 36, innerCallback)
        }
    }



}
