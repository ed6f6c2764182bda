/*
 * Hands out AbManager, aliased as ToggleService, as a function fetched on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AbManager as ToggleService

internal object PushToggleServiceProvider : () -> ToggleService {

    override fun invoke(): ToggleService {
        return ToggleService.getInstance()
    }
}
