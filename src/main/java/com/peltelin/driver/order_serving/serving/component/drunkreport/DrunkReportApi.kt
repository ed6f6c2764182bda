/*
 * Sends the two drunk-passenger report requests. One asks for the question about an order. The
 * other sends the driver's answer, naming the question_id and an answer type. Neither call returns
 * the client's handle, so callers cannot cancel them. Both build on the environment's base URL
 * read at call time.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The driver API's drunk-passenger report. */
object DrunkReportApi {

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetClient.getInstance().execute(request("dGetDrunkReportInfo").param("oid", orderId).build(), callback)
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        NetClient.getInstance().execute(
            request("dDrunkReport").param("oid", orderId).param("question_id", questionId)
                .param("answer_type", answerType).build(), callback
        )
    }

    /**
     * Shared by both requests so the path is the only thing that differs between them.
     */
    private fun request(path: String) = NetRequest.Builder().url(RequestEnvService.getInstance().baseUrl).path(path)
}
