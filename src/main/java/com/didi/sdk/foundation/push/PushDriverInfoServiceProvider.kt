/*
 * Hands out DriverInfoService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

internal object PushDriverInfoServiceProvider : () -> DriverInfoService {

    override fun invoke(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
