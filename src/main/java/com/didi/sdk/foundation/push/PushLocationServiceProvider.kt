/*
 * Hands out LocationService as a function, fetched through getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal object PushLocationServiceProvider : () -> LocationService {

    override fun invoke(): LocationService {
        return LocationService.getInstance()
    }
}
