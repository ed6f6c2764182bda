/*
 * Hands out RequestEnvService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

internal object PushRequestEnvServiceProvider : () -> RequestEnvService {

    override fun invoke(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
