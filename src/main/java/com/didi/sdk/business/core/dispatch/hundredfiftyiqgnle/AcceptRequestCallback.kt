/*
 * Forwards each repository outcome to the optional business callback, then reports it to
 * DispatchRequest as a success or failure result.
 */
package com.didi.sdk.business.core.dispatch.hundredfiftyiqgnle

import com.didi.sdk.business.core.dispatch.DispatchRepository
import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider

/**
 * 接口请求回调Callback
 */
class AcceptRequestCallback(private val callback: DispatchBusinessServiceProvider.Callback?) : DispatchRepository.Callback {
    override fun onSuccess(data: Any?) {
        // With a null callback nothing is forwarded, but the result report below still runs.
        callback?.onSuccess(data)
        DispatchRequest.reportRequestResult(DispatchRequest.RequestResult.REQUEST_SUCCESS.value)
    }

    override fun onFail(response: Any?) {
        callback?.onFail(response)
        DispatchRequest.reportRequestResult(DispatchRequest.RequestResult.REQUEST_FAIL.value)
    }
}
