/*
 * Sends the driver status check request when run on whatever thread executes this Runnable, and
 * passes the outcome to the optional callback. The notice flag is sent as 1 or 0.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 请求司机状态检测
 */
class CheckDriverStatusRunnable(private val callback: NetRequestCallback<*>?) : Runnable {
    override fun run() {
        // The message notice setting is read each time run() is called, not when the Runnable is
        // built, so each run sends the current value.
        val request: NetRequest = NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl)
                .path("dCheckDriverStatus")
                .param("message_notice_status", (if (AssistantWindowBusinessService.getInstance().isMessageNoticeEnabled) 1 else 0))
                .build()
        NetClient.getInstance().execute(request, callback)
    }

}
