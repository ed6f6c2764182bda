package com.didi.sdk.business.core.dispatch.api

import com.didi.sdk.business.api.ErrorReporter

/** The driver's accepting of a designated dispatch. */
object DispatchRequest {

    enum class RequestResult(val value: Int) {
        REQUEST_SUCCESS(1),
        REQUEST_FAIL(0)
    }

    /** Reports how the accept request ended ([RequestResult.value]). */
    @JvmStatic
    fun reportRequestResult(result: Int) {
        ErrorReporter.getInstance().trackEvent("hh_dispatch_accept_result", mapOf("result" to result))
    }
}
