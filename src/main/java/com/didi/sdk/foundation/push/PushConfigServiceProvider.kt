/*
 * Hands out ConfigService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

internal object PushConfigServiceProvider : () -> ConfigService {

    override fun invoke(): ConfigService {
        return ConfigService.getInstance()
    }
}
