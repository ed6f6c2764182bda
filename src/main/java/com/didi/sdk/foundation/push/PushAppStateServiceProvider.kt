/*
 * Hands out AppStateService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal object PushAppStateServiceProvider : () -> AppStateService {

    override fun invoke(): AppStateService {
        return AppStateService.getInstance()
    }
}
