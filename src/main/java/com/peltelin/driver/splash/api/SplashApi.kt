package com.peltelin.driver.splash.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Reports what the driver did with a marketing popup (shown, tapped, closed) to the server that runs it. */
object SplashApi {

    /** Sends the popup's report of that event ([params] as the server gave it); none when it gave none. */
    @JvmStatic
    fun report(params: String?) {
        if (params.isNullOrEmpty()) return
        NetClient.getInstance().execute(
                NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).path("dSplashReport/index")
                        .param("report_params", params).build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {}

                    // A report that does not arrive is not sent again.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
                })
    }
}
