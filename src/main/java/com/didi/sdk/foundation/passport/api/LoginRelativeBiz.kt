/*
 * Wraps login-related API calls: each method runs on the main thread, builds a NetRequest with a
 * path and parameters, and passes it to the shared NetClient with the caller's callback, typed to
 * the expected response. Null string inputs are sent as empty parameters.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.Schedulers

/**
 * 登录相关接口
 */
class LoginRelativeBiz {

    //ERROR CODE
    companion object {
        /**
         * Error number telling the flow to continue in an H5 web page; nothing in this class
         * checks for it.
         */
        const val ERRNO_JUMP_WEB = 2172 //跳转H5
    }


    /**
     * 切换Ticket
     */
    fun dChangeTicket(companyId: String?, callback: NetRequestCallback<ChildCompanyResponse>?) {
        // Building and dispatching the request both happen inside the main-thread block.
        Schedulers.executeOnMainThread {
            val env = RequestEnvService.getInstance()
            // Only this request sets an explicit base URL, taken from the environment service. A
            // null companyId is sent as an empty sub_company_id.
            val request = NetRequest.Builder()
                    .url(env.baseUrl)
                    .path("dChangeTicket")
                    .param("sub_company_id", companyId ?: "")
                    .build()
            NetClient.getInstance().execute<ChildCompanyResponse>(request, callback)
        }
    }


    /**
     * 验证是否需要继续证书相关动作
     *
     * @param token Ticket
     * @param callback 回调信息
     */
    fun  doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?){
        Schedulers.executeOnMainThread {
            // Sets post(false) explicitly, while dChangeTicket leaves the method at the builder's
            // default.
            val request = NetRequest.Builder()
                    .path("dCheckIdCardStatus/index")
                    .post(false)
                    .param("token", token)
                    .build()
            NetClient.getInstance().execute<NCheckIdStatusResponse>(request, callback)
        }
    }

    /**
     * 通过ticket登录
     *
     * @param callback 回调信息
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        Schedulers.executeOnMainThread {
            // The ticket goes out under the same token key as the status check. A null ticket or
            // ID number becomes an empty string.
            val request = NetRequest.Builder()
                    .path("dLogin/index")
                    .post(false)
                    .param("token", ticket ?: "")
                    .param("id_card_no", idCardNo ?: "")
                    .build()
            NetClient.getInstance().execute<LoginResponse>(request, callback)
        }
    }




}
