/*
 * Wraps the two drunk-report network calls: one fetches report info for an order and the other
 * submits an answer. Each turns the response into a success or failure callback. A response counts
 * as success only when it is non-null, has errno 0 and carries data; any other response, or a
 * network error, goes to the failure method. The trip-info callback variant also sends a local
 * broadcast on success so other listeners learn of the report. The helpers are reached through the
 * companion object, since the private constructor blocks creating instances.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.LocalBroadcastManagerUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    interface RequestReportInfoCallback {

        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    interface ReportCallback {

        fun onReportSucceed(info: DrunkReportResult.Data)

        fun onReportFailed()
    }

    /**
     * Subclasses still have to implement onReportFailed, and a subclass that overrides
     * onReportSucceed without calling super no longer sends the broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {

        // Announces a successful report to other listeners
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            LocalBroadcastManagerUtils.sendLocalBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {

        /**
         * Action string of the local broadcast that TripInfoPageReportCallback sends after a
         * successful report.
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val REPORT_LOADING_TIMEOUT: Long = 6000

        fun requestWhenWaitPassenger(
            orderId: String,
            callback: RequestReportInfoCallback
        ) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(callId: String?, result: DrunkReportInfo?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(callId: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }

            })
        }

        /**
         * JvmStatic lets Java callers call this as a static method, and the cast selects the
         * ReportCallback overload so the request logic lives in one place.
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Any null or empty argument fails at once through onReportFailed without sending a
            // request, which keeps the non-null assertions below from throwing.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId)
                || StringUtils.isEmpty(answerType)
            ) {
                Logger.getInstance().info(
                    "DrunkReportHelper", "report cancel"
                )
                callback.onReportFailed()
                return
            }
            DrunkReportApi.report(
                orderId!!,
                questionId!!,
                answerType!!,
                object : NetRequestCallback<DrunkReportResult> {

                    override fun onReceiveResponse(callId: String?, result: DrunkReportResult?) {
                        // This uses the same success test as the info request, so errno 0 without
                        // data is still reported as a failure.
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onReportSucceed(result.data)
                        } else {
                            callback.onReportFailed()
                        }
                    }

                    // The error response is not passed on, so callers get no detail about why the
                    // network call failed.
                    override fun onReceiveError(callId: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }

                })
        }
    }
}
