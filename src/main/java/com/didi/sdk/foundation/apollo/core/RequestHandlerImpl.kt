package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

/**
 * Adds the global parameters supplied by [globalParamsGetter] to every request.
 */
class RequestHandlerImpl(private val globalParamsGetter: () -> Map<String, Any?>) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        requestParams.params.putAll(globalParamsGetter())
    }

}
