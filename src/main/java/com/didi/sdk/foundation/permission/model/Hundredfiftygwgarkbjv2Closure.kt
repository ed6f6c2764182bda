/*
 * A function object that builds a new LocationPermission on every call.
 */
package com.didi.sdk.foundation.permission.model

internal object Hundredfiftygwgarkbjv2Closure : () -> LocationPermission {

    override fun invoke(): LocationPermission {
        return LocationPermission()
    }


}
