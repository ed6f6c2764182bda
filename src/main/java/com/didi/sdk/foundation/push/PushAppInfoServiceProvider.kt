/*
 * Hands out AppInfoService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal object PushAppInfoServiceProvider : () -> AppInfoService {

    override fun invoke(): AppInfoService {
        return AppInfoService.getInstance()
    }
}
