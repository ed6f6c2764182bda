/*
 * Asks the server whether the grey style should apply and reports the answer to the given
 * callback, calling one of its two methods per reply or error.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {
    override fun request(callback: GreyStyleFlagRequest.Callback) {
        // Sends the request to the environment base URL with path getIndexGrayStyle, using the
        // worker thread type.
        NetClient.getInstance().execute(
            NetRequest.Builder()
                .url(RequestEnvService.getInstance().baseUrl)
                .path("getIndexGrayStyle")
                .threadType(ThreadType.WORKER)
                .build(),
            object : NetRequestCallback<GrayStyleResponse> {
                override fun onReceiveError(
                    id: String?,
                    response: BaseNetResponse?
                ) {
                    // An error counts as no grey style, so the caller still gets an answer.
                    callback.onNoNeedApplyGreyStyle()
                }

                override fun onReceiveResponse(
                    id: String?,
                    result: GrayStyleResponse?
                ) {
                    // Only an explicit true applies grey style; a null result, null data or null
                    // flag takes the else branch.
                    if (result != null && result.data?.isGreyStyle == true) {
                        callback.onNeedApplyGreyStyle()
                    } else {
                        callback.onNoNeedApplyGreyStyle()
                    }
                }
            })
    }

}
