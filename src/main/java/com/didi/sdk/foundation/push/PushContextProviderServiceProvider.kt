/*
 * Hands out ContextProviderService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal object PushContextProviderServiceProvider : () -> ContextProviderService {

    override fun invoke(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
