package com.didi.sdk.business.core.home.api

/** The home page's designated-dispatch requests. */
interface DispatchBusinessServiceProvider {

    /** Told the answer of a dispatch request, or its failure. */
    interface Callback {
        fun onSuccess(data: Any?)
        fun onFail(response: Any?)
    }
}
