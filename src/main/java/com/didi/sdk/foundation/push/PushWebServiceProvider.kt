/*
 * Hands out NavigationService under the WebService alias, the same type
 * PushPageJumpServiceProvider returns.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.NavigationService as WebService

internal object PushWebServiceProvider : () -> WebService {

    override fun invoke(): WebService {
        return WebService.getInstance()
    }
}
