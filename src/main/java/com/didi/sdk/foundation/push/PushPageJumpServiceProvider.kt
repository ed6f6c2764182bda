/*
 * Hands out NavigationService, aliased here as PageJumpService, as a function fetched on every
 * call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.NavigationService as PageJumpService

internal object PushPageJumpServiceProvider : () -> PageJumpService {

    override fun invoke(): PageJumpService {
        return PageJumpService.getInstance()
    }
}
