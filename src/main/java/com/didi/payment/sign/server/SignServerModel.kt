package com.didi.payment.sign.server

import android.content.Context
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.PayHostUtil
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.server.SignApi
import com.didi.payment.sign.sdk.server.SignServiceImpl
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory

/** The sign requests of the app's own pages, with the app's sign params (token, request params). */
class SignServerModel(private val context: Context, private val signParams: KFSignParms) {

    /** The user's channels and their sign state for the bind type (SignModes). */
    fun querySignStatus(showLoading: Boolean, bindType: Int, callback: RpcService.Callback<SignStatus>) {
        val params = PayBaseParamUtil.getBaseParams(context)
        signParams.requestParams?.forEach { (key, value) -> if (value != null) params[key] = value }
        signParams.token?.let { params["token"] = it }
        params[SignServiceImpl.bindType] = bindType
        RpcServiceFactory(context).newRpcService(SignApi::class.java, PayHostUtil.getHost(context) ?: "")
            .querySignInfo(params, callback)
    }
}
